/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not served).
 * No config server here: it answers the in-app defaults set with setDefaultsAsync. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    /** The default for the key: a Boolean, or a string "true"/"false"; false when none is set. */
    public synchronized boolean getBoolean(String key) {
        Object value = defaults.get(key);
        // Only "true" in any case is true; the SDK also takes "1" or "yes".
        return value == null ? DEFAULT_VALUE_FOR_BOOLEAN : Boolean.parseBoolean(value.toString());
    }
}
