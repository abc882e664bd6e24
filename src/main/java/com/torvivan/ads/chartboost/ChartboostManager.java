/*
 * Wraps the Chartboost SDK for banners and interstitials. Each loadBanner builds a banner for the
 * "Bottom" location with refresh turned off and caches it. The cache callback attaches the banner
 * if the container is empty and discards it otherwise; on error it passes the container to the
 * next network. Interstitials go through the static Chartboost API at the "Home Screen" location.
 * initSdk turns on auto-caching and sets a delegate that logs loads, hands failures to the next
 * network and reloads after a close, and the check and show methods query that same location.
 */
package com.torvivan.ads.chartboost;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostBannerListener;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickError;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;
import com.chartboost.sdk.Model.CBError;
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
        // The activity comes only from ActivityTracker, with no fallback to the container's
        // context.
        Activity activity = ActivityTracker.getCurrentActivity();
        ChartboostBanner banner = new ChartboostBanner(activity, "Bottom", BannerSize.STANDARD, null);
        // With refresh off, a shown banner keeps its content.
        banner.setAutomaticallyRefreshesContent(false);
        banner.setListener(new ChartboostBannerListener() {
            @Override public void onAdCached(ChartboostCacheEvent event, ChartboostCacheError error) {
                if (error == null) {
                    // only attach when the container does not hold a banner yet
                    if (container.getChildCount() == 0) {
                        // Attaching and showing run inside AdLog.runCatching, and the log and
                        // event calls follow show() in the same block.
                        container.removeAllViews(); AdLog.runCatching(() -> {
                            container.addView(banner);
                            banner.show();
                            AdLog.logBannerLoaded("Chartboost");
                            EventTracker.logEvent("banner_shown", "network_name", "Chartboost (" + container.getContext().getClass().getSimpleName() + ")");
                        });
                    } else {
                        // A banner already in the container stays; this one is destroyed unattached,
                        // and only the child's type is logged.
                        banner.detachBanner();
                        String currentAdName = container.getChildAt(0).getClass().getSimpleName();
                        AdLog.logDebug("Ads: Chartboost AdViewHolder already has a banner, type: " + currentAdName);
                    }
                } else {
                    // On error, banner.detachBanner() runs first, then the container is cleared and
                    // handed to the next network.
                    banner.detachBanner();
                    container.removeAllViews();
                    BannerAds.loadNextBanner(AdNetwork.ChartBoost, container);
                    // The error code is logged in its string form.
                    AdLog.logBannerFailedError("Chartboost", error.code.toString());
                }
            }
            @Override public void onAdShown(ChartboostShowEvent event, ChartboostShowError error) { }
            @Override public void onAdClicked(ChartboostClickEvent event, ChartboostClickError error) { }
        });
        return banner;
    }

    // ############################################################# INTERSTITIAL:
    private static void initSdk(@NonNull BaseApp baseApp) {
        String appId; String appSignature;
        // Auto-caching and the delegate are both set before startWithAppId is called.
        Chartboost.setAutoCacheAds(true);
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override public void didCacheInterstitial(String location) { AdLog.logInterstitialLoaded("Chartboost"); }
            // A failed load is logged by the error's enum name, then InterstitialAds moves on to
            // the next network.
            @Override public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                AdLog.logInterstitialFailedError("Chartboost", error.name());
                InterstitialAds.tryNextNetwork(AdNetwork.ChartBoost);
            }
            // Runs the shared close callback, then asks InterstitialAds to load the next one.
            @Override public void didCloseInterstitial(String location) { if (AdConfig.onAdClosed != null) AdConfig.onAdClosed.run(); InterstitialAds.loadInterstitial(); }
        });
        appId = "YOUR_CHARTBOOST_APP_ID";
        appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        Chartboost.startWithAppId(baseApp, appId, appSignature);
        AdLog.onAdsSdkInitialised("Chartboost");
    }

    /**
     * Synchronized on the class, so concurrent init calls run initSdk one at a time.
     */
    public static synchronized void init(@NonNull BaseApp baseApp) {
        initSdk(baseApp);
    }

    /**
     * Uses the same "Home Screen" location as isInterstitialReady and showInterstitial; a
     * different string here would cache an ad that those methods never find.
     */
    public static void cacheInterstitial() {
        Chartboost.cacheInterstitial("Home Screen");
    }

    public static boolean isInterstitialReady() {
        return Chartboost.hasInterstitial("Home Screen");
    }

    public static void loadBanner(ViewGroup viewGroup) {
        // The banner reaches the container only through the onAdCached callback set up in
        // createBanner.
        ChartboostBanner banner = createBanner(viewGroup);
        banner.cache();
    }
    public static void showInterstitial() {
        // Shows only when an ad is cached for the location; the event is logged first.
        if (Chartboost.hasInterstitial("Home Screen")) {
            EventTracker.logEvent("interstitial_shown", "network_name", "Chartboost");
            Chartboost.showInterstitial("Home Screen");
        }
    }

}
