// Stand-in for the AdColony SDK: the app options; a placeholder ad has no use for them.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public void setPrivacyFrameworkRequired(String framework, boolean required) { }

    public void setPrivacyConsentString(String framework, String consent) { }

    public void setKeepScreenOn(boolean value) { }

    public void setTestModeEnabled(boolean value) { }
}
