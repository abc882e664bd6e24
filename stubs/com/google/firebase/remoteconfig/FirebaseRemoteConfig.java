// Stand-in for Firebase Remote Config: no console here, so flags hold only what a test sets; fetch-and-activate succeeds.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Boolean> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The value set for the key; false for a key with none. */
    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    /** Fetch and activate: the values held are already the active ones. */
    public FetchTask fetchAndActivate() {
        return new FetchTask();
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Test-only: sets the value of a flag. */
    public void setValue(String key, boolean value) {
        values.put(key, value);
    }

    /** Test-only: drops every value set. */
    public void reset() {
        values.clear();
    }

    public static final class FetchTask {
        /** Runs the listener with the result (success) on the given executor. */
        public void addOnSuccessListener(Executor executor, OnSuccessListener listener) {
            executor.execute(() -> listener.onSuccess(Boolean.TRUE));
        }
    }

    public interface OnSuccessListener {
        void onSuccess(Boolean result);
    }
}
