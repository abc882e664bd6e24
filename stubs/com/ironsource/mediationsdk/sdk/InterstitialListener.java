// Stand-in for the ironSource mediation SDK: told how an interstitial load ended and when it closed.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(String error);

    void onInterstitialAdClosed();
}
