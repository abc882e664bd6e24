// Stand-in for the Chartboost SDK: its error codes.
package com.chartboost.sdk.i;

public class a_2 {
    public enum b_2 { NO_AD_FOUND }
}
