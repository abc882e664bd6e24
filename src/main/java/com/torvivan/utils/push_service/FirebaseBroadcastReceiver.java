package com.torvivan.utils.push_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvivan.analytics.EventTracker;

/** Told by Splash when the app was opened from the topic's notification. */
public class FirebaseBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventTracker.logEventWithContext(context, "notification_open", "topic", "KannadaKidsApp");
    }
}
