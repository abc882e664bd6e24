/*
 * Requests, checks and shows interstitial ads across five ad networks chosen by Remote Config
 * flags. loadInterstitial requests one ad from the first enabled network, and tryNextNetwork
 * requests from another enabled network three seconds after a failure. showInterstitialThen stores
 * a close callback in AdConfig and shows whichever network already has an ad ready. Readiness is
 * asked of each manager on every call rather than stored here.
 */
package com.torvivan.ads.show;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvivan.ads.AdLog;
import com.torvivan.ads.network.AdConfig;
import com.torvivan.ads.network.AdNetwork;
import com.torvivan.ads.adcolony.AdColonyManager;
import com.torvivan.ads.applovin.AppLovinManager;
import com.torvivan.ads.chartboost.ChartboostManager;
import com.torvivan.ads.ironsource.IronSourceAds;
import com.torvivan.ads.unity.UnityAdsManager;

import java.lang.ref.WeakReference;

public class InterstitialAds {

  /**
   * Filled when the class loads, and get() returns the instance only while something else still
   * holds it strongly.
   */
  private static final WeakReference<FirebaseRemoteConfig> remoteConfigRef =
      new WeakReference<>(FirebaseRemoteConfig.getInstance());

  private static FirebaseRemoteConfig getRemoteConfig() {
    return remoteConfigRef.get();
  }

  private static boolean isFlagEnabled(String flagKey) {
    return getRemoteConfig().getBoolean(flagKey);
  }

  /**
   * Returns false when ads were removed. Otherwise it returns true as soon as any one network
   * reports ready, checking in the same order showInterstitialThen uses, so later managers may not
   * be asked.
   */
  public static boolean hasInterstitialReady() {
    if (AdLog.isAdsRemoved()) return false;

    return isUnityReady()
            || isAppLovinReady()
            || isAdColonyReady()
            || isChartBoostReady()
            || isIronSourceReady();
  }

  private static boolean isUnityReady() {
    return UnityAdsManager.isReady();
  }

  private static boolean isAppLovinReady() {
    return AppLovinManager.isInterstitialReady();
  }

  private static boolean isAdColonyReady() {
    return AdColonyManager.isInterstitialReady();
  }

  private static boolean isChartBoostReady() {
    return ChartboostManager.isInterstitialReady();
  }

  private static boolean isIronSourceReady() {
    return IronSourceAds.isReady();
  }

  /**
   * Only loads or caches; nothing is shown here. The first true flag in this order
   * wins, so a true Unity flag ends the chain with no request.
   */
  public static void loadInterstitial() {
    if (AdLog.isAdsRemoved()) return;

    if (isFlagEnabled("useUnityAdsInterstitial_KannadaApp")) {
      // Nothing is loaded here when Unity interstitials are enabled.

    } else if (isFlagEnabled("useAppLovinAdsInterstitial_KannadaApp")) {
      AppLovinManager.loadInterstitial();

    } else if (isFlagEnabled("useChartBoostAdsInterstitial_KannadaApp")) {
      // Chartboost is cached rather than loaded, and its readiness is later reported by
      // ChartboostManager.isInterstitialReady.
      ChartboostManager.cacheInterstitial();

    } else if (isFlagEnabled("useIronSourceAdsInterstitial_KannadaApp")) {
      IronSourceAds.loadInterstitial();

    } else if (isFlagEnabled("useAdColonyAdsInterstitial_kannadaApp")) {
      AdColonyManager.loadInterstitial();

    }
  }

  /**
   * Does not check whether ads were removed and never runs onClosed itself. The callback replaces
   * any earlier one in AdConfig.onAdClosed, and if no network is ready, nothing is shown and the
   * stored callback stays.
   */
  public static void showInterstitialThen(Runnable onClosed) {
    AdConfig.onAdClosed = onClosed;

    // The readiness order differs from the load order: Unity is checked first here, so with both
    // Unity and AppLovin ready only Unity's ad is shown.
    if (isUnityReady()) {
      UnityAdsManager.showInterstitial();
    } else if (isAppLovinReady()) {
      AppLovinManager.showInterstitial();
    } else if (isAdColonyReady()) {
      AdColonyManager.showInterstitial();
    } else if (isChartBoostReady()) {
      ChartboostManager.showInterstitial();
    } else if (isIronSourceReady()) {
      IronSourceAds.show();
    }

  }

  public static void tryNextNetwork(AdNetwork failedNetwork) {
    if (AdLog.isAdsRemoved()) return;

    AdLog.logDebug("Ads: Loading Fallback Interstitial");

    // Posts to the main looper, so it works from any calling thread. The ads-removed check is made
    // before the 3000 ms delay, not after it.
    new Handler(Looper.getMainLooper()).postDelayed(
            () -> loadFallbackInterstitial(failedNetwork), 3000);
  }

  /**
   * Each case skips only the failed network and only requests an ad, never shows one.
   */
  private static void loadFallbackInterstitial(AdNetwork failedNetwork) {
    // Unlike loadInterstitial, a true Unity flag here calls UnityAdsManager.loadInterstitial. For
    // example, after an AdColony failure with the Unity flag false and the AppLovin flag true,
    // AppLovin is asked. A null failedNetwork makes the switch throw.
    switch (failedNetwork) {
      case Unity:
        if (isFlagEnabled("useAppLovinAdsInterstitial_KannadaApp")) {
          AppLovinManager.loadInterstitial();

        } else if (isFlagEnabled("useAdColonyAdsInterstitial_kannadaApp")) {
          AdColonyManager.loadInterstitial();

        } else if (isFlagEnabled("useChartBoostAdsInterstitial_KannadaApp")) {
          ChartboostManager.cacheInterstitial();

        } else if (isFlagEnabled("useIronSourceAdsInterstitial_KannadaApp")) {
          IronSourceAds.loadInterstitial();
        }
        break;
      case AppLovin:
        if (isFlagEnabled("useUnityAdsInterstitial_KannadaApp")) {
          UnityAdsManager.loadInterstitial();

        } else if (isFlagEnabled("useAdColonyAdsInterstitial_kannadaApp")) {
          AdColonyManager.loadInterstitial();

        } else if (isFlagEnabled("useChartBoostAdsInterstitial_KannadaApp")) {
          ChartboostManager.cacheInterstitial();

        } else if (isFlagEnabled("useIronSourceAdsInterstitial_KannadaApp")) {
          IronSourceAds.loadInterstitial();
        }
        break;
      case AdColony:
        if (isFlagEnabled("useUnityAdsInterstitial_KannadaApp")) {
          UnityAdsManager.loadInterstitial();

        } else if (isFlagEnabled("useAppLovinAdsInterstitial_KannadaApp")) {
          AppLovinManager.loadInterstitial();

        } else if (isFlagEnabled("useChartBoostAdsInterstitial_KannadaApp")) {
          ChartboostManager.cacheInterstitial();

        } else if (isFlagEnabled("useIronSourceAdsInterstitial_KannadaApp")) {
          IronSourceAds.loadInterstitial();
        }
        break;
      case ChartBoost:
        if (isFlagEnabled("useUnityAdsInterstitial_KannadaApp")) {
          UnityAdsManager.loadInterstitial();

        } else if (isFlagEnabled("useAppLovinAdsInterstitial_KannadaApp")) {
          AppLovinManager.loadInterstitial();

        } else if (isFlagEnabled("useAdColonyAdsInterstitial_kannadaApp")) {
          AdColonyManager.loadInterstitial();

        } else if (isFlagEnabled("useIronSourceAdsInterstitial_KannadaApp")) {
          IronSourceAds.loadInterstitial();
        }
        break;
      // An IronSource failure falls back through all four other networks, ending with Chartboost
      // caching.
      case IronSource:
        if (isFlagEnabled("useUnityAdsInterstitial_KannadaApp")) {
          UnityAdsManager.loadInterstitial();

        } else if (isFlagEnabled("useAppLovinAdsInterstitial_KannadaApp")) {
          AppLovinManager.loadInterstitial();

        } else if (isFlagEnabled("useAdColonyAdsInterstitial_kannadaApp")) {
          AdColonyManager.loadInterstitial();

        } else if (isFlagEnabled("useChartBoostAdsInterstitial_KannadaApp")) {
          ChartboostManager.cacheInterstitial();
        }
        break;
    }

  }

}
