// Stand-in for the AdColony SDK: the banner size (only the standard one is asked for).
package com.adcolony.sdk;

public class c_2 {
    public static final c_2 c = new c_2();

    private c_2() { }
}
