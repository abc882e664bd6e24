/*
 * Starts the ad networks once Firebase Remote Config has been fetched and activated. The
 * constructor requests the fetch, the success callback runs on ContextInitializer's executor, and
 * each network's SDK is initialised when its banner or interstitial flag is true. A first
 * interstitial load is then queued half a second later.
 */
package com.torvivan.ads.remote;

import android.os.Handler;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.torvivan.ads.AdLog;
import com.torvivan.ads.adcolony.AdColonyManager;
import com.torvivan.ads.applovin.AppLovinManager;
import com.torvivan.ads.chartboost.ChartboostManager;
import com.torvivan.ads.ironsource.IronSourceAds;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.ads.unity.UnityAdsManager;
import com.torvivan.app.BaseApp;
import com.torvivan.utils.content_provider.ContextInitializer;

public class AdsBootstrap {

    private FirebaseRemoteConfig remoteConfig;

    public AdsBootstrap(BaseApp baseApp) {
        setupRemoteConfig(baseApp);
    }

    private void setupRemoteConfig(BaseApp baseApp) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchRemoteConfig goes through runIgnored, so the 60-second minimum fetch interval is
        // never applied and the library's default interval holds.
        AdLog.runIgnored(this::fetchRemoteConfig);
        // Only a successful task reaches onConfigFetched, so if the fetch fails, no network is
        // initialised and no startup ad loads.
        remoteConfig.fetchAndActivate().addOnSuccessListener(
                ContextInitializer.getExecutor(),
                successful -> onConfigFetched(baseApp, successful)
        );
    }

    private FirebaseRemoteConfigSettings remoteConfigSettings() {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(60L);
        return builder.build();
    }

    private void fetchRemoteConfig() {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings());
    }

    private void onConfigFetched(BaseApp baseApp, Boolean isSuccess) {
        // The fetch result is not used.
        loadAdNetworks(baseApp);
    }

    /**
     * The checks are independent, so several SDKs can start. For example, with only the Unity
     * banner flag and the AppLovin interstitial flag true, both UnityAdsManager and
     * AppLovinManager are initialised.
     */
    private void loadAdNetworks(BaseApp baseApp) {
        AdLog.initAdsSdk(baseApp);

        if (isFlagEnabled("useUnityAdsBanner_KannadaApp")
                || isFlagEnabled("useUnityAdsInterstitial_KannadaApp")) {
            UnityAdsManager.init(baseApp);
        }

        if (isFlagEnabled("useAppLovinAdsBanner_KannadaApp")
                || isFlagEnabled("useAppLovinAdsInterstitial_KannadaApp")) {
            AppLovinManager.init(baseApp);
        }

        if (isFlagEnabled("useAdColonyAdsBanner_KannadaApp")
                || isFlagEnabled("useAdColonyAdsInterstitial_kannadaApp")) {
            AdColonyManager.init(baseApp);
        }

        if (isFlagEnabled("useChartBoostAdsBanner_KannadaApp")
                || isFlagEnabled("useChartBoostAdsInterstitial_KannadaApp")) {
            ChartboostManager.init(baseApp);
        }

        if (isFlagEnabled("useIronSourceAdsBanner")
                || isFlagEnabled("useIronSourceAdsInterstitial_KannadaApp")) {
            IronSourceAds.init();
        }

        loadStartupAd();
    }

    private boolean isFlagEnabled(String flagKey) {
        return remoteConfig.getBoolean(flagKey);
    }

    /**
     * The Handler binds to the looper of the thread running the callback, and the 500 ms delay
     * counts from this call.
     */
    private void loadStartupAd() {
        new Handler().postDelayed(InterstitialAds::loadInterstitial, 500L);
    }

}
