// Stand-in for the Chartboost SDK: a banner cache error and its code.
package com.chartboost.sdk.Events;

public class ChartboostCacheError {
    public final Code code;

    public ChartboostCacheError(Code code) {
        this.code = code;
    }

    public enum Code { NO_AD_FOUND }
}
