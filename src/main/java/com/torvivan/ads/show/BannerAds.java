/*
 * Places and removes banner ads in an activity's banner_holder view. showBanner asks the first
 * network whose Remote Config banner flag is true to load into that holder. loadNextBanner retries
 * five seconds after a network fails, using the next enabled network other than the failed one,
 * and destroyBanner tears down whichever SDK view was added. The flags are read through a weak
 * reference to the Remote Config instance taken when the class loads.
 */
package com.torvivan.ads.show;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.adcolony.sdk.AdColonyAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.chartboost.sdk.ChartboostBanner;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.services.banners.BannerView;
import com.torvivan.Splash;
import com.torvivan.ads.AdLog;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.adcolony.AdColonyManager;
import com.torvivan.ads.applovin.AppLovinManager;
import com.torvivan.ads.chartboost.ChartboostManager;
import com.torvivan.ads.unity.UnityAdsManager;
import com.torvivan.kannadakidsapp.R;

import java.lang.ref.WeakReference;

public class BannerAds {

    /**
     * Holds the result of FirebaseRemoteConfig.getInstance() from class initialisation weakly, so
     * get() can return null if that instance is collected. showBanner checks for this before
     * reading flags.
     */
    private static final WeakReference<FirebaseRemoteConfig> remoteConfigRef = new WeakReference<>(FirebaseRemoteConfig.getInstance());

    private static FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfigRef.get();
    }

    private static boolean isFlagEnabled(String flagKey) {
        return getRemoteConfig().getBoolean(flagKey);
    }

    /**
     * Returns silently when ads were bought off, on the Splash activity, without a banner_holder
     * view, or without a Remote Config instance. Otherwise one network is chosen in the order
     * Chartboost, AppLovin, Unity, AdColony, so with both the AppLovin and Unity flags true only
     * AppLovin loads.
     */
    public static void showBanner(Activity activity) {
        if (AdLog.isAdsRemoved()) return;

        if (activity instanceof Splash) return;
        final ViewGroup bannerHolder = activity.findViewById(R.id.banner_holder);
        if (bannerHolder == null) return;

        if (getRemoteConfig() == null) return;

        if (isFlagEnabled("useChartBoostAdsBanner_KannadaApp")) {
            ChartboostManager.loadBanner(bannerHolder);

        } else if (isFlagEnabled("useAppLovinAdsBanner_KannadaApp")) {
            AppLovinManager.loadBanner(bannerHolder);

        } else if (isFlagEnabled("useUnityAdsBanner_KannadaApp")) {
            UnityAdsManager.loadBanner(bannerHolder);

        } else if (isFlagEnabled("useAdColonyAdsBanner_KannadaApp")) {
            AdColonyManager.loadBanner(bannerHolder);

        } else {
            AdLog.logDebug("Ads: All Ad Networks are Disabled for Banner");

        }
    }

    public static void destroyBanner(Activity activity) {
        final ViewGroup bannerHolder = activity.findViewById(R.id.banner_holder);
        if (bannerHolder == null || bannerHolder.getChildCount() <= 0) return;

        // Only the first child is type-checked. Chartboost banners are detached rather than
        // destroyed, and a view of any other type is simply removed by removeAllViews below.
        final View adView = bannerHolder.getChildAt(0);
        if (adView instanceof BannerView) {
            final BannerView unityBanner = (BannerView) adView;
            unityBanner.destroy();

        } else if (adView instanceof MaxAdView) {
            final MaxAdView maxAdView = (MaxAdView) adView;
            maxAdView.destroy();

        } else if (adView instanceof AdColonyAdView) {
            final AdColonyAdView acAdView = (AdColonyAdView) adView;
            acAdView.destroy();

        } else if (adView instanceof ChartboostBanner) {
            final ChartboostBanner chartboostBanner = (ChartboostBanner) adView;
            chartboostBanner.detachBanner();

        }

        // This runs in every case, so the holder is emptied even when no SDK type matched.
        bannerHolder.removeAllViews();
        AdLog.logDebug("Ads: Destroying " + adView.getClass().getSimpleName() + " adView in " + activity.getClass().getSimpleName());
    }

    /**
     * The ads-removed check happens now, not when the delayed task runs, and the Handler binds to
     * the calling thread's looper. failedNetwork must not be null, because the switch would throw.
     */
    public static void loadNextBanner(AdNetwork failedNetwork, ViewGroup bannerHolder) {
        if (AdLog.isAdsRemoved()) return;

        AdLog.logDebug("Ads: Loading Fallback Banner");
        new Handler().postDelayed(() -> {
            // Each case skips the failed network and tries the rest in a fixed order. For example,
            // after an AppLovin failure with the Unity flag false and the AdColony flag true,
            // AdColony loads. If no other flag is true, nothing loads, and IronSource has no
            // banner path.
            switch (failedNetwork) {
                case Unity:
                    if (isFlagEnabled("useAppLovinAdsBanner_KannadaApp")) {
                        AppLovinManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useAdColonyAdsBanner_KannadaApp")) {
                        AdColonyManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useChartBoostAdsBanner_KannadaApp")) {
                        ChartboostManager.loadBanner(bannerHolder);
                    }
                    break;
                case AppLovin:
                    if (isFlagEnabled("useUnityAdsBanner_KannadaApp")) {
                        UnityAdsManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useAdColonyAdsBanner_KannadaApp")) {
                        AdColonyManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useChartBoostAdsBanner_KannadaApp")) {
                        ChartboostManager.loadBanner(bannerHolder);
                    }
                    break;
                case AdColony:
                    if (isFlagEnabled("useUnityAdsBanner_KannadaApp")) {
                        UnityAdsManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useAppLovinAdsBanner_KannadaApp")) {
                        AppLovinManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useChartBoostAdsBanner_KannadaApp")) {
                        ChartboostManager.loadBanner(bannerHolder);
                    }
                    break;
                case ChartBoost:
                    if (isFlagEnabled("useUnityAdsBanner_KannadaApp")) {
                        UnityAdsManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useAppLovinAdsBanner_KannadaApp")) {
                        AppLovinManager.loadBanner(bannerHolder);
                    } else if (isFlagEnabled("useAdColonyAdsBanner_KannadaApp")) {
                        AdColonyManager.loadBanner(bannerHolder);
                    }
                    break;
                case IronSource:
                    AdLog.logDebug("Ads: Banners are not implemented for IronSource");
                    break;
            }
        }, 5000);
    }

}
