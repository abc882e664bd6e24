/*
 * Wraps the IronSource SDK for interstitial ads. init registers one listener and then starts the
 * SDK for the interstitial unit only. The listener logs loads, hands a failed load to
 * InterstitialAds.tryNextNetwork so another network can be tried, and on close runs
 * AdConfig.onAdClosed before asking InterstitialAds for a new load. show checks readiness itself,
 * so a caller need not call isReady first.
 */
package com.torvivan.ads.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.torvivan.ads.AdLog;
import com.torvivan.analytics.EventTracker;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.utils.content_provider.ContextInitializer;

/**
 * Interstitials only. AdsBootstrap starts the SDK with init(); InterstitialAds requests an ad
 * with loadInterstitial().
 */
public class IronSourceAds {
    private static final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    public static synchronized void init() {
        // The listener is registered before the SDK starts, so the callbacks are in place for any
        // load made after init.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override public void onInterstitialAdReady() {
                AdLog.logInterstitialLoaded("IronSource");
            }
            @Override public void onInterstitialAdLoadFailed(String error) {
                AdLog.logInterstitialFailedError("IronSource", error);
                // Only a failed load moves on; the network name tells InterstitialAds which one
                // gave up.
                InterstitialAds.tryNextNetwork(AdNetwork.IronSource);
            }
            @Override public void onInterstitialAdClosed() {
                // Runs the shared close callback, then asks InterstitialAds to load the next one.
                if (AdConfig.onAdClosed != null) AdConfig.onAdClosed.run();
                InterstitialAds.loadInterstitial();
            }
        });
        IronSource.init(ContextInitializer.getAppContext(), APP_KEY, () -> AdLog.onAdsSdkInitialised("IronSource"), IronSource.AD_UNIT.INTERSTITIAL);
    }

    public static void loadInterstitial() {
        IronSource.loadInterstitial();
    }

    public static boolean isReady() {
        return IronSource.isInterstitialReady();
    }

    public static void show() {
        if (IronSource.isInterstitialReady()) {
            EventTracker.logEvent("interstitial_shown", "network_name", "IronSource");
            // The event is logged just before the show request, so it counts requests to show a
            // ready ad, not finished views.
            IronSource.showInterstitial();
        }
    }
}
