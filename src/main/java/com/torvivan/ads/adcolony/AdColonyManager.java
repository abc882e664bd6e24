package com.torvivan.ads.adcolony;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.adcolony.sdk.a_2;
import com.adcolony.sdk.c_2;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.e_2;
import com.adcolony.sdk.f_2;
import com.adcolony.sdk.j;
import com.adcolony.sdk.k;
import com.adcolony.sdk.n;
import com.torvivan.ads.AdLog;
import com.torvivan.analytics.EventTracker;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.show.BannerAds;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.app.BaseApp;

public class AdColonyManager {
    /**
     * Held from load to show and cleared on close, so readiness stays false until the next load
     * delivers.
     */
    private static volatile j interstitialAd = null;

    public static synchronized void init(@NonNull BaseApp baseApp) {
        f_2 appOptions = new f_2();
        appOptions.r("COPPA", true);
        appOptions.r("GDPR", true);
        appOptions.q("GDPR", "1");
        appOptions.m(true);
        appOptions.s(false);

        a_2.h(baseApp, appOptions, "YOUR_ADCOLONY_APP_ID", AdConfig.adIds);
        AdLog.onAdsSdkInitialised("AdColony");
    }

    public static void loadBanner(ViewGroup viewGroup) {
         e_2 adColonyAdViewListener = new e_2() {
            @Override public void k(AdColonyAdView ad) {
                // Clears the container first so a banner from another network is replaced, not
                // stacked.
                viewGroup.removeAllViews();
                viewGroup.addView(ad);
                AdLog.logBannerLoaded("AdColony");
                EventTracker.logEvent("banner_shown", "network_name", "AdColony (" + viewGroup.getContext().getClass().getSimpleName() + ")");
            }
            @Override public void l(n error) {
                viewGroup.removeAllViews();
                // The same container goes to the next network in the banner chain.
                BannerAds.loadNextBanner(AdNetwork.AdColony, viewGroup);
                AdLog.logBannerFailed("AdColony");
            }
        };
        // Banner zone id, index 1 of AdConfig.adIds.
        a_2.l(AdConfig.adIds[1], adColonyAdViewListener, c_2.c);
    }

    public static void loadInterstitial() {
         k adColonyInterstitialListener = new k() {
            @Override public void d(j ad) {
                // Runs the shared close callback, drops the held ad, then asks InterstitialAds to
                // show the next one.
                if (AdConfig.onAdClosed != null) AdConfig.onAdClosed.run();
                interstitialAd = null;
                InterstitialAds.showInterstitial();
            }
            @Override public void i(j ad) {
                AdLog.logInterstitialLoaded("AdColony");
                interstitialAd = ad;
            }
            @Override public void j(n error) {
                AdLog.logInterstitialFailed("AdColony");
                InterstitialAds.tryNextNetwork(AdNetwork.AdColony);
            }
        };
        // Interstitial zone id, index 0 of AdConfig.adIds.
        a_2.n(AdConfig.adIds[0], adColonyInterstitialListener);
    }

    public static boolean isInterstitialReady() {
        // False when nothing is held; otherwise it depends on the held ad's own state.
        return interstitialAd != null && !interstitialAd.t();
    }

    public static void showInterstitial() {
        // Does nothing when no ad is held; the event is logged before showing.
        if (interstitialAd != null) {
            EventTracker.logEvent("interstitial_shown", "network_name", "AdColony");
            interstitialAd.w();
        }
    }
}
