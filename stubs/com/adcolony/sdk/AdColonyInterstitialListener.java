// Stand-in for the AdColony SDK: the interstitial request's listener.
package com.adcolony.sdk;

public interface AdColonyInterstitialListener {
    void onClosed(AdColonyInterstitial ad);

    void onRequestFilled(AdColonyInterstitial ad);

    void onRequestNotFilled(AdColonyZone zone);
}
