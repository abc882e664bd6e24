// Stand-in for the AdColony SDK: the banner size (only the standard one is asked for).
package com.adcolony.sdk;

public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();

    private AdColonyAdSize() { }
}
