/*
 * Sends one Firebase Analytics event with a single string parameter, either through the
 * application context from ContextInitializer or through a context the caller passes.
 */
package com.torvivan.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvivan.utils.content_provider.ContextInitializer;

/** Logs one analytics event with one string parameter. */
public class EventTracker {
    public static void logEvent(String event, String key, String value) {
        logEventWithContext(ContextInitializer.getAppContext(), event, key, value);
    }

    public static void logEventWithContext(Context context, String event, String key, String value) {
        Bundle params = new Bundle();
        // The bundle carries exactly one pair, e.g. "network_name" with "Unity".
        params.putString(key, value);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }
}
