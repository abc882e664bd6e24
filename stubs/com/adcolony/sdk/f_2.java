// Stand-in for the AdColony SDK: the app options; a placeholder ad has no use for them.
package com.adcolony.sdk;

public class f_2 {
    public void r(String framework, boolean required) { }

    public void q(String framework, String consent) { }

    public void m(boolean value) { }

    public void s(boolean value) { }
}
