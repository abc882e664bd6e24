/*
 * Static helpers shared by the ad code: formatted messages about banner and interstitial loads,
 * analytics events for ad SDK start-up, three ways to treat a Runnable, and the purchase-based
 * ad-removal check. Every message funnels through logDebug, which hands its Log.d call to
 * runIgnored.
 */
package com.torvivan.ads;

import android.content.Context;
import android.util.Log;

import com.torvivan.analytics.EventTracker;
import com.torvivan.purchase.BillingManager;

public class AdLog {
    public static void logBannerLoaded(String name) {
        logDebug(String.format("Ads: %s Banner loaded", name));
    }

    public static void logBannerFailed(String name) {
        logDebug(String.format("Ads: %s Banner failed to load", name));

    }

    /**
     * Arguments fill in order, because the digits in %1s and %2s set minimum widths rather than
     * argument indexes.
     */
    public static void logBannerFailedError(String name,Object error) {
        logDebug(String.format("Ads: %1s Banner failed to load, Error: %2s",name, error));
    }

    public static void logInterstitialLoaded(String name) {
        logDebug(String.format("Ads: %s Interstitial loaded", name));
    }

    public static void logInterstitialFailed(String name) {
        logDebug(String.format("Ads: %s Interstitial failed to load", name));
    }

    public static void logInterstitialFailedError(String name, Object error) {
        logDebug(String.format("Ads: %1s Interstitial failed to load, Error: %2s",name, error));
    }

    /**
     * AdsBootstrap calls this before any network SDK is started, and it always reports the fixed
     * name AdsInitializer.
     */
    public static void initAdsSdk(Context context) {
        final String network = "AdsInitializer";
        logDebug(String.format("Ads: %s Ads SDK Initialised successfully", network));

        EventTracker.logEventWithContext(context, "ads_initializer", "network_name", network);
    }

    public static void onAdsSdkInitialised(String name) {
        logDebug(String.format("Ads: %s Ads SDK Initialised successfully", name));

        EventTracker.logEvent("ads_initializer", "network_name", name);
    }

    public static void runIgnored(Runnable codeBlock) {
        // Switched off: the block is never run.
    }

    public static void runNow(Runnable codeBlock) {
        codeBlock.run();
    }

    /**
     * Only Exception is caught, so an Error still propagates to the caller.
     */
    public static void runCatching(Runnable codeBlock) {
        try {
            codeBlock.run();
        } catch (Exception e) {
            logDebug("TryCatch Error: " + e.getMessage());
        }
    }

    /**
     * The stack trace is read only when ads are removed, and frame 3 supplies the class name shown
     * as Caller.
     */
    public static boolean isAdsRemoved() {
        boolean isRemoved = BillingManager.isAdRemoved();
        if (isRemoved) {
            logDebug("Ads are Removed by User with IAP, Caller: " + Thread.currentThread().getStackTrace()[3].getClassName());
        }
        return isRemoved;
    }

    /**
     * No Log.d line is written, and message.toString() is never evaluated.
     */
    public static void logDebug(Object message) {
        runIgnored(() -> Log.d("KidsApp", message.toString()));
    }
}
