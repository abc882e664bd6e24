package com.torvivan.ads.network;

/**
 * All possible ad networks
 */
public enum AdNetwork {
    /**
     * Passed to the fallback calls so they know which network just failed.
     */
    Unity,
    AppLovin,
    AdColony,
    ChartBoost,
    IronSource
}
