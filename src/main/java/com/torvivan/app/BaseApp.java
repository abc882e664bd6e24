/*
 * Registers ActivityTracker with the application as soon as the app is created.
 */
package com.torvivan.app;

import android.app.Application;

import com.torvivan.app.lifecycle.ActivityTracker;

public class BaseApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActivityTracker.register(this);
    }
}
