// Stand-in for the Chartboost SDK: its error codes.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError { NO_AD_FOUND }
}
