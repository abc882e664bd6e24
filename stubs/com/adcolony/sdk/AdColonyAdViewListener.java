// Stand-in for the AdColony SDK: the banner request's listener.
package com.adcolony.sdk;

public interface AdColonyAdViewListener {
    void onRequestFilled(AdColonyAdView ad);

    void onRequestNotFilled(AdColonyZone zone);
}
