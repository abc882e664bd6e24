// Stand-in for the AdColony SDK: a filled interstitial, used up once shown.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class j {
    private final k listener;
    private boolean expired;

    j(k listener) {
        this.listener = listener;
    }

    public boolean t() {
        return expired;
    }

    /** Shows the ad; its close reaches the listener on the main looper. */
    public boolean w() {
        if (expired) return false;
        expired = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.d(this));
        return true;
    }
}
