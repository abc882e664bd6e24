/*
 * Writes debug messages to logcat under the tag "KidsApp".
 */
package com.torvivan.helper;

import android.util.Log;

public class AppLog {
    public static void log(String message) {
        Log.d("KidsApp", message);
    }
}
