// Stand-in for the Chartboost SDK: banner sizes (only the standard one is asked for).
package com.chartboost.sdk.Banner;

public enum BannerSize { STANDARD }
