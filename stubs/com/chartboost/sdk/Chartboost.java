// Stand-in for the Chartboost SDK entry: interstitials cache per location and report to the delegate on the main looper.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final Set<String> cached = new HashSet<>();
    private static ChartboostDelegate delegate;
    static boolean failing;

    /** An option that placeholder ads have no use for. */
    public static void setAutoCacheAds(boolean value) { }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    /** Starts the SDK; there is no server to reach with the app id and signature. */
    public static void startWithAppId(Context context, String appId, String appSignature) { }

    /** Caches an interstitial for the location. */
    public static void cacheInterstitial(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failing) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            } else {
                cached.add(location);
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /** Shows the cached interstitial; its close reaches the delegate. */
    public static void showInterstitial(String location) {
        if (cached.remove(location)) new Handler(Looper.getMainLooper()).post(() -> delegate.didCloseInterstitial(location));
    }

    /** Test-only: while true, every banner and interstitial fails to cache. */
    public static void setFailing(boolean failing) {
        Chartboost.failing = failing;
    }
}
