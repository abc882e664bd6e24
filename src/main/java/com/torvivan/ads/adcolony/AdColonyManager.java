/*
 * Wraps the AdColony SDK for banners and interstitials. init configures the SDK with
 * AdConfig.adColonyZoneIds, the same array the two request methods index into. loadBanner puts a
 * filled view into the given container; on no-fill it clears the container and hands it to
 * BannerAds for the next network. loadInterstitial keeps a filled ad in a static field that
 * isInterstitialReady and showInterstitial read. Closing that ad clears the field and asks
 * InterstitialAds to load again, and a no-fill hands over to the next network.
 */
package com.torvivan.ads.adcolony;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.torvivan.ads.AdLog;
import com.torvivan.analytics.EventTracker;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.show.BannerAds;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.app.BaseApp;

public class AdColonyManager {
    /**
     * Written by the interstitial listener on fill and on close; volatile so the check and show
     * methods see the latest ad from any thread.
     */
    private static volatile AdColonyInterstitial interstitialAd = null;

    /**
     * Marks COPPA and GDPR as required, gives a GDPR consent string of "1", keeps the screen on
     * and leaves test mode off, all before configure is called.
     */
    public static synchronized void init(@NonNull BaseApp baseApp) {
        AdColonyAppOptions appOptions = new AdColonyAppOptions();
        appOptions.setPrivacyFrameworkRequired("COPPA", true);
        appOptions.setPrivacyFrameworkRequired("GDPR", true);
        appOptions.setPrivacyConsentString("GDPR", "1");
        appOptions.setKeepScreenOn(true);
        appOptions.setTestModeEnabled(false);

        AdColony.configure(baseApp, appOptions, "YOUR_ADCOLONY_APP_ID", AdConfig.adColonyZoneIds);
        AdLog.onAdsSdkInitialised("AdColony");
    }

    public static void loadBanner(ViewGroup viewGroup) {
         // Each call builds a new listener, and the request is asynchronous, so the container only
         // changes inside these callbacks.
         AdColonyAdViewListener adColonyAdViewListener = new AdColonyAdViewListener() {
            @Override public void onRequestFilled(AdColonyAdView ad) {
                viewGroup.removeAllViews();
                viewGroup.addView(ad);
                AdLog.logBannerLoaded("AdColony");
                EventTracker.logEvent("banner_shown", "network_name", "AdColony (" + viewGroup.getContext().getClass().getSimpleName() + ")");
            }
            @Override public void onRequestNotFilled(AdColonyZone zone) {
                viewGroup.removeAllViews();
                BannerAds.loadNextBanner(AdNetwork.AdColony, viewGroup);
                AdLog.logBannerFailed("AdColony");
            }
        };
        // Banner zone id, index 1 of AdConfig.adColonyZoneIds.
        AdColony.requestAdView(AdConfig.adColonyZoneIds[1], adColonyAdViewListener, AdColonyAdSize.BANNER);
    }

    public static void loadInterstitial() {
         AdColonyInterstitialListener adColonyInterstitialListener = new AdColonyInterstitialListener() {
            @Override public void onClosed(AdColonyInterstitial ad) {
                // Runs the shared close callback, drops the held ad, then asks InterstitialAds to
                // load the next one.
                if (AdConfig.onAdClosed != null) AdConfig.onAdClosed.run();
                interstitialAd = null;
                InterstitialAds.loadInterstitial();
            }
            @Override public void onRequestFilled(AdColonyInterstitial ad) {
                AdLog.logInterstitialLoaded("AdColony");
                interstitialAd = ad;
            }
            @Override public void onRequestNotFilled(AdColonyZone zone) {
                AdLog.logInterstitialFailed("AdColony");
                InterstitialAds.tryNextNetwork(AdNetwork.AdColony);
            }
        };
        // Interstitial zone id, index 0 of AdConfig.adColonyZoneIds.
        AdColony.requestInterstitial(AdConfig.adColonyZoneIds[0], adColonyInterstitialListener);
    }

    /**
     * False when no ad is held or when the held ad has expired.
     */
    public static boolean isInterstitialReady() {
        return interstitialAd != null && !interstitialAd.isExpired();
    }

    /**
     * Checks only for null, not for expiry; the shown event is logged before show() is called.
     */
    public static void showInterstitial() {
        if (interstitialAd != null) {
            EventTracker.logEvent("interstitial_shown", "network_name", "AdColony");
            interstitialAd.show();
        }
    }
}
