// Stand-in for the AdColony SDK entry: once configured, requests are filled with placeholder ads on the main looper.
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
    private static Context context;
    private static boolean failing;

    /** Configures the SDK; the options, app id and zones are taken as they are. */
    public static boolean configure(Context context, AdColonyAppOptions options, String appId, String[] zoneIds) {
        AdColony.context = context;
        return true;
    }

    /** Requests a banner; it goes unfilled before configuring or while failing. */
    public static void requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unfilled()) listener.onRequestNotFilled(new AdColonyZone());
            else listener.onRequestFilled(new AdColonyAdView(context));
        });
    }

    /** Requests an interstitial; it goes unfilled before configuring or while failing. */
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unfilled()) listener.onRequestNotFilled(new AdColonyZone());
            else listener.onRequestFilled(new AdColonyInterstitial(listener));
        });
    }

    /** Test-only: while true, every request goes unfilled. */
    public static void setFailing(boolean failing) {
        AdColony.failing = failing;
    }

    private static boolean unfilled() {
        return failing || context == null;
    }
}
