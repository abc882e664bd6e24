// Stand-in for the Chartboost SDK: the delegate told of interstitials cached, failed and closed.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
    void didCacheInterstitial(String location);

    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

    void didCloseInterstitial(String location);
}
