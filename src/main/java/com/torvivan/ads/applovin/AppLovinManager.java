/*
 * Wraps AppLovin MAX for banners and interstitials. init applies settings with the ad info button
 * on, selects the "max" mediation provider, then starts the SDK and logs once it reports back.
 * Each banner is built per call, sized to the container width and 50 dp, and enters the container
 * only when the shared listener reports a load; on a failed load the banner is destroyed and the
 * container goes to the next network. One static MaxInterstitialAd is kept while it is ready; once
 * it is hidden it is cleared and rebuilt, and InterstitialAds is asked to load.
 */
package com.torvivan.ads.applovin;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.torvivan.ads.AdLog;
import com.torvivan.analytics.EventTracker;
import com.torvivan.app.lifecycle.ActivityTracker;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.show.BannerAds;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.app.BaseApp;

public class AppLovinManager {
    /**
     * Both ids also serve as the switch labels in the shared listener, so they must differ from
     * each other for events to be routed.
     */
    private static final String AD_UNIT_ID_BANNER = "YOUR_APPLOVIN_BANNER_AD_UNIT_ID";
    private static final String AD_UNIT_ID_INTERSTITIAL = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Set by loadInterstitial right after a load starts and cleared in onAdHidden; volatile so
     * reads from other threads see the latest ad.
     */
    private static volatile MaxInterstitialAd interstitialAd = null;

    private static AppLovinSdkSettings createSettings() {
        AppLovinSdkSettings settings = new AppLovinSdkSettings();
        settings.setAdInfoButtonEnabled(true);
        return settings;
    }

    private static void initSdk(@NonNull BaseApp baseApp) {
        AppLovinSdk.getInstance(createSettings(), baseApp).setMediationProvider("max");
        // getInstance is called with the settings before initializeSdk; the lambda only logs and
        // ignores the configuration it receives.
        AppLovinSdk.initializeSdk(baseApp, config -> AdLog.onAdsSdkInitialised("AppLovin"));
    }

    public static synchronized void init(@NonNull BaseApp baseApp) {
        initSdk(baseApp);
    }

    // ##################################################################### BANNER:
    private static MaxAdView createBanner(@NonNull ViewGroup viewGroup) {
        // Prefers the tracked top activity and falls back to the container's context, which must
        // then be an Activity for the cast to succeed.
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) activity = (Activity) viewGroup.getContext();

        MaxAdView retBanner = new MaxAdView(AD_UNIT_ID_BANNER, activity);
        RelativeLayout.LayoutParams maxAdViewParams = new RelativeLayout.LayoutParams(viewGroup.getWidth(), getBannerHeight(activity));
        retBanner.setLayoutParams(maxAdViewParams);
        retBanner.setListener(createBannerListener(retBanner, viewGroup));
        retBanner.setBackgroundColor(Color.TRANSPARENT);
        return retBanner;
    }

    // Banner height: 50dp
    private static int getBannerHeight(Activity activity) {
        // At density 2.0, 50 dp gives 100 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());
    }

    // ##################################################################### INTERSTITIAL:
    public static void loadInterstitial() {
        // With no tracked activity nothing is loaded and the field keeps its old value.
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) return;

        // A ready ad is kept. A null or not-yet-ready ad, including one still loading, is replaced
        // by a new one whose load starts at once.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            MaxInterstitialAd newInterstitialAd = new MaxInterstitialAd(AD_UNIT_ID_INTERSTITIAL, activity);
            newInterstitialAd.setListener(createBannerListener(null, null));
            newInterstitialAd.loadAd();
            interstitialAd = newInterstitialAd;
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public static void loadBanner(ViewGroup viewGroup) {
        // The new view is not attached here; onAdLoaded puts it into viewGroup and onAdLoadFailed
        // destroys it.
        createBanner(viewGroup).loadAd();
    }

    public static void showInterstitial() {
        // Nothing happens unless the held ad reports ready; the shown event is logged before
        // showAd.
        if (interstitialAd != null && interstitialAd.isReady()) {
            EventTracker.logEvent("interstitial_shown", "network_name", "AppLovin");
            interstitialAd.showAd();
        }
    }

    /* Shared listener for the banner and the interstitial; the ad unit id tells them apart.
       For the interstitial, bannerAd and viewGroup are null. */
    private static MaxAdViewAdListener createBannerListener(MaxAdView bannerAd, final ViewGroup viewGroup) {
        return new MaxAdViewAdListener() {
            @Override public void onAdDisplayFailed(@NonNull MaxAd ad, int errorCode) {
                // Display failures are only logged, and no other network is tried.
                AdLog.logDebug("Ads: AppLovin Banner Ad Failed to Display, PlacementId: " + ad.getPlacement() + ", Error Code: " + errorCode);
            }
            @Override public void onAdLoaded(@NonNull MaxAd ad) {
                // Ids that match neither constant fall through the switch with no action.
                switch (ad.getAdUnitId()) {
                    case AD_UNIT_ID_BANNER:
                        viewGroup.removeAllViews();
                        viewGroup.addView(bannerAd);
                        AdLog.logBannerLoaded("AppLovin");
                        // Auto-refresh stops after the first load, so the container keeps this one
                        // ad until something replaces it.
                        if (bannerAd != null) bannerAd.stopAutoRefresh();
                        EventTracker.logEvent("banner_shown", "network_name", "AppLovin (" + viewGroup.getContext().getClass().getSimpleName() + ")");
                        break;
                    case AD_UNIT_ID_INTERSTITIAL:
                        AdLog.logInterstitialLoaded("AppLovin");
                        break;
                } }
            @Override public void onAdLoadFailed(@NonNull String adUnitId, int errorCode) {
                switch (adUnitId) {
                    case AD_UNIT_ID_BANNER:
                        // The failed banner is destroyed, and the container cleared, before the
                        // next network gets it.
                        bannerAd.destroy();
                        viewGroup.removeAllViews();
                        BannerAds.loadNextBanner(AdNetwork.AppLovin, viewGroup);
                        AdLog.logBannerFailedError("AppLovin", errorCode);
                        break;
                    case AD_UNIT_ID_INTERSTITIAL:
                        AdLog.logInterstitialFailedError("AppLovin", errorCode);
                        InterstitialAds.tryNextNetwork(AdNetwork.AppLovin);
                        break;
                }
            }
            @Override public void onAdDisplayed(@NonNull MaxAd ad) { }
            @Override public void onAdHidden(@NonNull MaxAd ad) {
                // Only the interstitial is handled here; a hidden event for the banner does
                // nothing.
                if (ad.getAdUnitId().equals(AD_UNIT_ID_INTERSTITIAL)) {
                    if (AdConfig.onAdClosed != null) AdConfig.onAdClosed.run();
                    // Cleared before loadInterstitial so it builds a fresh ad; InterstitialAds is
                    // asked only after that.
                    interstitialAd = null;
                    loadInterstitial();
                    InterstitialAds.loadInterstitial();
                }
            }
            @Override public void onAdClicked(@NonNull MaxAd ad) { }
            @Override public void onAdExpanded(@NonNull MaxAd ad) { }
            @Override public void onAdCollapsed(@NonNull MaxAd ad) { }
        };
    }

}
