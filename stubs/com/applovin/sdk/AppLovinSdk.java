// Stand-in for the AppLovin SDK entry: initialising reports success on the main looper; setFailing makes every load fail.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static boolean failing;
    private AppLovinSdkSettings settings;

    public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        INSTANCE.settings = settings;
        return INSTANCE;
    }

    /** Placeholder ads come from this stand-in alone, whichever provider is named. */
    public void setMediationProvider(String provider) { }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(INSTANCE.settings));
    }

    /** Test-only: while true, every banner and interstitial load fails. */
    public static void setFailing(boolean failing) {
        AppLovinSdk.failing = failing;
    }

    public static boolean isFailing() {
        return failing;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkSettings config);
    }
}
