// Stand-in for the Chartboost SDK: a placeholder banner that shows the word "Ad" once cached and shown.
package com.chartboost.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;

public class ChartboostBanner extends TextView {
    private ChartboostBannerListener listener;
    private boolean cached;

    public ChartboostBanner(Context context, String location, BannerSize size, ChartboostBannerListener listener) {
        super(context);
        this.listener = listener;
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    /** This stand-in never refreshes. */
    public void setAutomaticallyRefreshesContent(boolean refresh) { }

    public void setListener(ChartboostBannerListener listener) {
        this.listener = listener;
    }

    /** Caches the banner; the result reaches the listener on the main looper, unless detached by then. */
    public void cache() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (Chartboost.failing) {
                listener.onAdCached(new ChartboostCacheEvent(), new ChartboostCacheError(ChartboostCacheError.Code.NO_AD_FOUND));
            } else {
                cached = true;
                listener.onAdCached(new ChartboostCacheEvent(), null);
            }
        });
    }

    /** Detaches the banner and drops its content. */
    public void detachBanner() {
        listener = null;
        cached = false;
        setText("");
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    /** Shows the cached banner. */
    public void show() {
        if (cached) setText("Ad");
    }
}
