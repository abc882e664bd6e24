/*
 * Wraps Unity Ads for banners and interstitials. init starts the SDK with test mode off and, once
 * it reports ready, loads the first interstitial unless ads are removed. loadBanner builds a
 * banner for the current activity and, on success, swaps it into the given container; on failure
 * it empties the container and passes it to BannerAds.loadNextBanner. Interstitial load failures
 * go to InterstitialAds.tryNextNetwork, and showInterstitial plays an ad only when one is ready
 * and an activity is tracked.
 */
package com.torvivan.ads.unity;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torvivan.ads.AdLog;
import com.torvivan.analytics.EventTracker;
import com.torvivan.app.lifecycle.ActivityTracker;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.show.BannerAds;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.app.BaseApp;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

public class UnityAdsManager {
    private static final String GAME_ID = "YOUR_UNITY_GAME_ID";
    private static final String PLACEMENT_BANNER = "Banner_Android";
    private static final String PLACEMENT_INTERSTITIAL = "Interstitial_Android";

    /**
     * The first interstitial is loaded once the SDK has started, unless ads are removed;
     * InterstitialAds requests none for Unity.
     */
    public static synchronized void init(@NonNull BaseApp baseApp) {
        UnityAds.initialize(baseApp, GAME_ID, false, new IUnityAdsInitializationListener() {
            @Override public void onInitializationComplete() {
                AdLog.onAdsSdkInitialised("Unity");
                if (!AdLog.isAdsRemoved()) loadInterstitial();
            }
        });
    }

    // ##################################################################### BANNER:
    public static void loadBanner(ViewGroup viewGroup) {
        Activity activity = ActivityTracker.getCurrentActivity();
        // With no tracked activity the container's own context is cast to Activity, which requires
        // the container to belong to an activity.
        if (activity == null) activity = (Activity) viewGroup.getContext();

        BannerView banner = new BannerView(activity, PLACEMENT_BANNER);
        banner.setListener(new BannerView.IListener() {
            @Override public void onBannerLoaded(BannerView ad) {
                // The container is emptied first so a new banner replaces an earlier one instead
                // of sitting beside it.
                viewGroup.removeAllViews();
                viewGroup.addView(ad);
                AdLog.logBannerLoaded("Unity");
                // The parameter joins the network with the container context's simple class name,
                // e.g. "Unity (SubTaskActivity)".
                EventTracker.logEvent("banner_shown", "network_name", "Unity (" + viewGroup.getContext().getClass().getSimpleName() + ")");
            }
            @Override public void onBannerFailedToLoad(BannerView ad, String error) {
                // The failed view is destroyed and the container cleared before the next network
                // is asked, so that network starts from an empty container.
                ad.destroy();
                viewGroup.removeAllViews();
                BannerAds.loadNextBanner(AdNetwork.Unity, viewGroup);
                AdLog.logBannerFailedError("Unity", error);
            }
        });
        // load returns at once; the outcome arrives only through the listener set above.
        banner.load();
    }

    // ##################################################################### INTERSTITIAL:
    public static void loadInterstitial() {
        UnityAds.load(PLACEMENT_INTERSTITIAL, new IUnityAdsLoadListener() {
            @Override public void onUnityAdsAdLoaded(String placementId) {
                AdLog.logInterstitialLoaded("Unity");
            }
            @Override public void onUnityAdsFailedToLoad(String placementId, String message) {
                AdLog.logInterstitialFailedError("Unity", message);
                InterstitialAds.tryNextNetwork(AdNetwork.Unity);
            }
        });
    }

    public static boolean isReady() {
        return UnityAds.isReady(PLACEMENT_INTERSTITIAL);
    }

    public static void showInterstitial() {
        Activity activity = ActivityTracker.getCurrentActivity();
        // Returns without logging when no ad is ready or no activity is tracked.
        if (!isReady() || activity == null) return;
        EventTracker.logEvent("interstitial_shown", "network_name", "Unity");
        // Only completion is handled here, so the close callback and both reloads run only when
        // the show reaches its complete callback.
        UnityAds.show(activity, PLACEMENT_INTERSTITIAL, new IUnityAdsShowListener() {
            @Override public void onUnityAdsShowComplete(String placementId) {
                // Runs the shared close callback, loads the next Unity ad, then asks InterstitialAds for more.
                if (AdConfig.onAdClosed != null) AdConfig.onAdClosed.run();
                loadInterstitial();
                InterstitialAds.loadInterstitial();
            }
        });
    }
}
