package com.torvivan.ads.chartboost;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chartboost.sdk.a.a_2;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.e_2;
import com.chartboost.sdk.g.c_2;
import com.chartboost.sdk.g.f_2;
import com.chartboost.sdk.g.h;
import com.chartboost.sdk.g.i;
import com.torvivan.ads.AdLog;
import com.torvivan.analytics.EventTracker;
import com.torvivan.app.lifecycle.ActivityTracker;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.show.BannerAds;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.app.BaseApp;

public class ChartboostManager {
    // ##################################################################### BANNER:
    private static ChartboostBanner createBanner(ViewGroup container) {
        Activity activity = ActivityTracker.getCurrentActivity();
        // Built on the resumed Activity, not on the container's context.
        ChartboostBanner banner = new ChartboostBanner(activity, "Bottom", a_2.STANDARD, null);
        // Refresh is off, so one banner stays until it is replaced.
        banner.setAutomaticallyRefreshesContent(false);
        banner.setListener(new e_2() {
            @Override public void b(com.chartboost.sdk.g.d_2 event, c_2 error) {
                if (error == null) {
                    // only attach when the container does not hold a banner yet
                    if (container.getChildCount() == 0) {
                        container.removeAllViews(); AdLog.runCatching(() -> {
                            container.addView(banner);
                            banner.j();
                            AdLog.logBannerLoaded("Chartboost");
                            EventTracker.logEvent("banner_shown", "network_name", "Chartboost (" + container.getContext().getClass().getSimpleName() + ")");
                        });
                    } else {
                        // A banner already in the container stays; this one is destroyed unattached,
                        // and only the child's type is logged.
                        banner.i();
                        String currentAdName = container.getChildAt(0).getClass().getSimpleName();
                        AdLog.logDebug("Ads: Chartboost AdViewHolder already has a banner, type: " + currentAdName);
                    }
                } else {
                    // On error, banner.i() runs first, then the container is cleared and handed to
                    // the next network.
                    banner.i();
                    container.removeAllViews();
                    BannerAds.loadNextBanner(AdNetwork.ChartBoost, container);
                    AdLog.logBannerFailedError("Chartboost", error.b.toString());
                }
            }
            @Override public void a(i requestType, h impressionId) { }
            @Override public void c(f_2 f_, com.chartboost.sdk.g.e_2 e_) { }
        });
        return banner;
    }

    // ############################################################# INTERSTITIAL:
    private static void initSdk(@NonNull BaseApp baseApp) {
        String appId; String appSignature;
        com.chartboost.sdk.b_2.f(true);
        // The delegate is registered before the start call that takes the app id and signature.
        com.chartboost.sdk.b_2.g(new com.chartboost.sdk.f_2() {
            @Override public void h(String location) { AdLog.logInterstitialLoaded("Chartboost"); }
            @Override public void i(String location, com.chartboost.sdk.i.a_2.b_2 error) {
                AdLog.logInterstitialFailedError("Chartboost", error.name());
                InterstitialAds.tryNextNetwork(AdNetwork.ChartBoost);
            }
            // Runs the shared close callback, then asks InterstitialAds for the next show.
            @Override public void o(String location) { if (AdConfig.onAdClosed != null) AdConfig.onAdClosed.run(); InterstitialAds.showInterstitial(); }
        });
        appId = "YOUR_CHARTBOOST_APP_ID";
        appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        com.chartboost.sdk.b_2.i(baseApp, appId, appSignature);
        AdLog.onAdsSdkInitialised("Chartboost");
    }

    public static synchronized void init(@NonNull BaseApp baseApp) {
        initSdk(baseApp);
    }

    public static void cacheInterstitial() {
        // Cache, ready check and show all use the "Home Screen" location; they must match.
        com.chartboost.sdk.b_2.a("Home Screen");
    }

    public static boolean isInterstitialReady() {
        return com.chartboost.sdk.b_2.d("Home Screen");
    }

    public static void loadBanner(ViewGroup viewGroup) {
        ChartboostBanner banner = createBanner(viewGroup);
        banner.h();
    }
    public static void showInterstitial() {
        // Shows only when that location reports ready, and logs before showing.
        if (com.chartboost.sdk.b_2.d("Home Screen")) {
            EventTracker.logEvent("interstitial_shown", "network_name", "Chartboost");
            com.chartboost.sdk.b_2.h("Home Screen");
        }
    }

}
