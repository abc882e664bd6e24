/*
 * Follows activity lifecycles to keep the last resumed activity, which the ad managers read
 * through getCurrentActivity. register attaches a tracker to the app, starts billing and posts ad
 * SDK setup 800 ms later. Each created activity whose name lacks "splash" gets a banner 500 ms
 * later and text-to-speech setup, and each destroyed activity has its banner destroyed.
 */
package com.torvivan.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.torvivan.ads.AdLog;
import com.torvivan.ads.TtsManager;
import com.torvivan.purchase.BillingManager;
import com.torvivan.ads.remote.AdsBootstrap;
import com.torvivan.ads.show.BannerAds;
import com.torvivan.app.BaseApp;

import java.lang.ref.WeakReference;

/** Keeps a reference to the current top running Activity. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so holding it does not keep a finished activity alive; get() then returns null.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Returns false only when the simple class name contains both "Proxy" and "Billing".
     */
    private boolean isTrackable(@NonNull final Activity activity) {
        return !activity.getClass().getSimpleName().contains("Proxy") || !activity.getClass().getSimpleName().contains("Billing");
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    // ##############################################################################
    // ActivityLifecycleCallbacks: Account the current running Activity

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        if (!isTrackable(activity)) return;
        // The name is lowercased first, so "Splash" or "SPLASH" also skips the banner.
        if (!activity.getClass().getSimpleName().toLowerCase().contains("splash")) {
            // Handler() binds to the calling thread's Looper, here the main thread that delivers
            // lifecycle callbacks; the banner call runs 500 ms later.
            new Handler().postDelayed(() -> BannerAds.showBanner(activity), 500);
            TtsManager.initTts(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) { }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (isTrackable(activity)) currentActivity = new WeakReference<>(activity);
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) { }
    @Override
    public void onActivityStopped(@NonNull Activity activity) { }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) { }
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) { AdLog.runCatching(() -> BannerAds.destroyBanner(activity)); }

    public static synchronized void register(BaseApp app) {
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        AdLog.logDebug("App Activity Callbacks attached");

        BillingManager.init(app);

        /* Init the Ads SDKs after a short delay */
        new Handler().postDelayed(() -> new AdsBootstrap(app), 800);
    }
}
