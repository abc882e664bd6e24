// Stand-in for the AdColony SDK: a placeholder banner that shows the word "Ad".
package com.adcolony.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdColonyAdView extends TextView {
    AdColonyAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }

    /** Destroys the banner: its content is gone. */
    public void destroy() {
        setText("");
    }
}
