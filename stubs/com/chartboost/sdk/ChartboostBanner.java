// Stand-in for the Chartboost SDK: a placeholder banner that shows the word "Ad" once cached and shown.
package com.chartboost.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chartboost.sdk.a.a_2;
import com.chartboost.sdk.g.c_2;
import com.chartboost.sdk.g.d_2;

public class ChartboostBanner extends TextView {
    private e_2 listener;
    private boolean cached;

    public ChartboostBanner(Context context, String location, a_2 size, e_2 listener) {
        super(context);
        this.listener = listener;
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    /** This stand-in never refreshes. */
    public void setAutomaticallyRefreshesContent(boolean refresh) { }

    public void setListener(e_2 listener) {
        this.listener = listener;
    }

    /** Caches the banner; the result reaches the listener on the main looper, unless detached by then. */
    public void h() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (b_2.failing) {
                listener.b(new d_2(), new c_2(com.chartboost.sdk.i.a_2.b_2.NO_AD_FOUND));
            } else {
                cached = true;
                listener.b(new d_2(), null);
            }
        });
    }

    /** Detaches the banner and drops its content. */
    public void i() {
        listener = null;
        cached = false;
        setText("");
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    /** Shows the cached banner. */
    public void j() {
        if (cached) setText("Ad");
    }
}
