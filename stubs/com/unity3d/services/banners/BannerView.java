// Stand-in for the Unity Ads banner: a placeholder view showing the word "Ad", or a failure while UnityAds is set failing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    private IListener listener;

    /**
     * The placement ID is ignored here, whereas the Unity Ads banner requests its ad for that
     * placement.
     */
    public BannerView(Activity activity, String placementId) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (UnityAds.isFailing()) {
                listener.onBannerFailedToLoad(this, "No fill");
                return;
            }
            // In place of a served ad, a fixed grey placeholder reading Ad is added.
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.LTGRAY);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onBannerLoaded(this);
        });
    }

    /** Stops it: no more callbacks. */
    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public interface IListener {
        void onBannerLoaded(BannerView banner);

        void onBannerFailedToLoad(BannerView banner, String error);
    }
}
