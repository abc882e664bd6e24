// Stand-in for the Chartboost SDK entry: interstitials cache per location and report to the delegate on the main looper.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    private static final Set<String> cached = new HashSet<>();
    private static f_2 delegate;
    static boolean failing;

    /** An option that placeholder ads have no use for. */
    public static void f(boolean value) { }

    public static void g(f_2 delegate) {
        b_2.delegate = delegate;
    }

    /** Starts the SDK; there is no server to reach with the app id and signature. */
    public static void i(Context context, String appId, String appSignature) { }

    /** Caches an interstitial for the location. */
    public static void a(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failing) {
                delegate.i(location, com.chartboost.sdk.i.a_2.b_2.NO_AD_FOUND);
            } else {
                cached.add(location);
                delegate.h(location);
            }
        });
    }

    public static boolean d(String location) {
        return cached.contains(location);
    }

    /** Shows the cached interstitial; its close reaches the delegate. */
    public static void h(String location) {
        if (cached.remove(location)) new Handler(Looper.getMainLooper()).post(() -> delegate.o(location));
    }

    /** Test-only: while true, every banner and interstitial fails to cache. */
    public static void setFailing(boolean failing) {
        b_2.failing = failing;
    }
}
