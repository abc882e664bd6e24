// Stand-in for the AdColony SDK: the banner request's listener.
package com.adcolony.sdk;

public interface e_2 {
    void k(AdColonyAdView ad);

    void l(n zone);
}
