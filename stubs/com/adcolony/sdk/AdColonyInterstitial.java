// Stand-in for the AdColony SDK: a filled interstitial, used up once shown.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Shows the ad; its close reaches the listener on the main looper. */
    public boolean show() {
        if (expired) return false;
        expired = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onClosed(this));
        return true;
    }
}
