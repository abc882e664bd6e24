// Stand-in for the Unity Ads SDK: no ad server; placeholder interstitials, and a test switch that makes every load fail.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static boolean failing;
    private static final Set<String> loaded = new HashSet<>();

    /** Test-only: from now on every banner and interstitial load fails (true) or fills (false). */
    public static void setFailing(boolean isFailing) {
        failing = isFailing;
    }

    /** Test-only: as at a fresh start, nothing loaded and nothing failing. */
    public static void reset() {
        failing = false;
        loaded.clear();
    }

    public static boolean isFailing() {
        return failing;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            if (failing) listener.onUnityAdsFailedToLoad(placementId, "No fill");
            else {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return loaded.contains(placementId);
    }

    /** The placeholder is closed as soon as it is shown. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (loaded.remove(placementId)) post(() -> listener.onUnityAdsShowComplete(placementId));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
