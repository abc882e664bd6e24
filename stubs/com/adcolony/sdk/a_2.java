// Stand-in for the AdColony SDK entry: once configured, requests are filled with placeholder ads on the main looper.
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private static Context context;
    private static boolean failing;

    /** Configures the SDK; the options, app id and zones are taken as they are. */
    public static boolean h(Context context, f_2 options, String appId, String[] zoneIds) {
        a_2.context = context;
        return true;
    }

    /** Requests a banner; it goes unfilled before configuring or while failing. */
    public static void l(String zoneId, e_2 listener, c_2 size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unfilled()) listener.l(new n());
            else listener.k(new AdColonyAdView(context));
        });
    }

    /** Requests an interstitial; it goes unfilled before configuring or while failing. */
    public static void n(String zoneId, k listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unfilled()) listener.j(new n());
            else listener.i(new j(listener));
        });
    }

    /** Test-only: while true, every request goes unfilled. */
    public static void setFailing(boolean failing) {
        a_2.failing = failing;
    }

    private static boolean unfilled() {
        return failing || context == null;
    }
}
