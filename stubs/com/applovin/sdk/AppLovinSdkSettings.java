// Stand-in for the AppLovin SDK: its settings; a placeholder ad has no info button.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setAdInfoButtonEnabled(boolean enabled) { }
}
