// Stand-in for Firebase Remote Config: no console here, so flags hold only what a test sets; fetch-and-activate succeeds.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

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
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.TRUE);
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
}
