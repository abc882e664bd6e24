// Stand-in for the AppLovin SDK: a loaded ad, known by its ad unit id.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** No placement is named for these ads. */
    public String getPlacement() {
        return null;
    }
}
