// Stand-in for the Chartboost SDK: a banner cache error and its code.
package com.chartboost.sdk.g;

public class c_2 {
    public final com.chartboost.sdk.i.a_2.b_2 b;

    public c_2(com.chartboost.sdk.i.a_2.b_2 code) {
        b = code;
    }
}
