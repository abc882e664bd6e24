/*
 * Shared ad settings: the AdColony zone ids, and onAdClosed, which each manager runs when an
 * interstitial closes.
 */
package com.torvivan.ads.network;

public final class AdConfig {
    /** AdColony zone ids: [0] interstitial, [1] banner */
    public static final String[] adColonyZoneIds = new String[] {"YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID", "YOUR_ADCOLONY_BANNER_ZONE_ID"};
    public static Runnable onAdClosed;
}
