/*
 * Lazily builds one process-wide wrapper around FirebaseRemoteConfig. Every flag read goes through
 * getBoolean, and isEnabled and isFeatureEnabled just call it.
 */
package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote flags (which ads show where, onboarding skip, cloud sync) read from Firebase
 * Remote Config, with the in-app defaults set on first use.
 */
public final class RemoteConfigHelper {
    private static RemoteConfigHelper instance;
    private final FirebaseRemoteConfig config;

    private RemoteConfigHelper() {
        config = FirebaseRemoteConfig.getInstance();
        // Registers true as the default for all 22 keys listed, so every ad slot, the onboarding
        // skip and sync count as on until fetched values say otherwise.
        Map<String, Object> defaults = new HashMap<>();
        for (String key : new String[]{"native_language", "native_onboard", "native_step", "onboard_skip_enable",
                "banner", "banner_step", "banner_rest", "banner_food", "banner_report", "native_rest", "native_result",
                "native_report", "native_exercise_detail", "inter_start", "inter_quit", "inter_next_exercise",
                "inter_report", "inter_food_main", "inter_food_detail", "inter_exercise_detail", "app_open_resume",
                "enable_sync"}) {
            defaults.put(key, true);
        }
        // The returned task is not awaited, so a read made right after the first getInstance may
        // run before these defaults are applied.
        config.setDefaultsAsync(defaults);
    }

    /**
     * Synchronized so that two threads calling it first still build one instance.
     */
    public static synchronized RemoteConfigHelper getInstance() {
        if (instance == null) {
            instance = new RemoteConfigHelper();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return config.getBoolean(key);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public boolean isFeatureEnabled(String key) {
        return getBoolean(key);
    }
}
