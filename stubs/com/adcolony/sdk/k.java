// Stand-in for the AdColony SDK: the interstitial request's listener.
package com.adcolony.sdk;

public interface k {
    void d(j ad);

    void i(j ad);

    void j(n zone);
}
