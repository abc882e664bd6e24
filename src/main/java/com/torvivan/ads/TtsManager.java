/*
 * Keeps one shared TextToSpeech engine. initTts creates it once and sets UK English when the
 * engine reports success, and shutdownTts releases it so that a later initTts builds a new one.
 */
package com.torvivan.ads;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class TtsManager {

    private static TextToSpeech tts;

    public static synchronized void initTts(Context context) {
        // A second call while an engine exists does nothing, even when it comes from another
        // context.
        if (tts == null) {
            tts = new TextToSpeech(context, status -> {
                // shutdownTts may have run before the engine reported back.
                if (tts == null) return;
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.UK);
                    AdLog.logDebug("TextToSpeech Initialised in Activity: " + context.getClass().getSimpleName());
                } else {
                    Toast.makeText(context, "Language Not Supported", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void shutdownTts() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }

}
