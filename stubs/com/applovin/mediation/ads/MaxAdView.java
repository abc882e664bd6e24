// Stand-in for the AppLovin SDK: a placeholder banner that shows the word "Ad" once loaded.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends TextView {
    private static final int NO_FILL = 204;
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** The result reaches the listener on the main looper, unless the banner is destroyed by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (AppLovinSdk.isFailing()) {
                listener.onAdLoadFailed(adUnitId, NO_FILL);
            } else {
                setText("Ad");
                listener.onAdLoaded(new MaxAd(adUnitId));
            }
        });
    }

    /** This stand-in never refreshes. */
    public void stopAutoRefresh() { }

    public void destroy() {
        listener = null;
        setText("");
    }
}
