// Stand-in for the Chartboost SDK: the delegate told of interstitials cached, failed and closed.
package com.chartboost.sdk;

public interface f_2 {
    void h(String location);

    void i(String location, com.chartboost.sdk.i.a_2.b_2 error);

    void o(String location);
}
