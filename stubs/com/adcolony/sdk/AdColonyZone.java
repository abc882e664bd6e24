// Stand-in for the AdColony SDK: the zone handed back with an unfilled request.
package com.adcolony.sdk;

public class AdColonyZone {
    AdColonyZone() { }
}
