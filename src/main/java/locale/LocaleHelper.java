package locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Puts the app language (ST_LANGUAGE, or the device language) on a context; every screen wraps
 * its base context with it in attachBaseContext.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** A context whose resources use the given two-letter language. */
    public static ContextWrapper wrap(Context context, String language) {
        Locale locale = new Locale(language);
        // The current configuration is copied so density, night mode and the rest carry over and
        // only the locale changes.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return new ContextWrapper(context.createConfigurationContext(config));
    }

    public static ContextWrapper wrapContext(Context context, String language) {
        return wrap(context, language);
    }

    /** Applies the stored language to this context's own resources. */
    public static void applyLanguage(Context context) {
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // The stored value is cut to its first two letters, so "en_US" gives "en". An empty value
        // means the device default.
        Locale locale = stored.length() > 2 ? new Locale(stored.substring(0, 2)) : Locale.getDefault();
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        // This changes this Resources object in place rather than making a new context, as wrap
        // does.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** The two-letter language this context shows (names the voice-pack folder). */
    public static String getLanguageCode(Context context) {
        // Only the first locale of the list counts.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
