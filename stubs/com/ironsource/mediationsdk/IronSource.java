// Stand-in for the ironSource mediation SDK: no ad server; placeholder interstitials, and a test switch that makes loads fail.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static boolean failing;
    private static boolean ready;
    private static InterstitialListener listener;

    /** Test-only: from now on every interstitial load fails (true) or fills (false). */
    public static void setFailing(boolean isFailing) {
        failing = isFailing;
    }

    /** Test-only: as at a fresh start, nothing loaded and nothing failing. */
    public static void reset() {
        failing = false;
        ready = false;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void init(Context context, String appKey, InitializationListener initListener, AD_UNIT... adUnits) {
        post(initListener::onInitializationComplete);
    }

    public static void loadInterstitial() {
        post(() -> {
            ready = !failing;
            if (listener == null) return;
            if (failing) listener.onInterstitialAdLoadFailed("No fill");
            else listener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    /** The placeholder is closed as soon as it is shown. */
    public static void showInterstitial() {
        if (!ready) return;
        ready = false;
        post(() -> {
            if (listener != null) listener.onInterstitialAdClosed();
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
