package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

/**
 * The app's settings: a view of the default SharedPreferences, with the flags and values the
 * screens read (premium, ads, plan progress, units, workout sound and speed).
 */
public class SettingsStore {
    /**
     * It holds only the application context, so no activity is kept alive. Reads and writes go
     * through the synchronized getInstance.
     */
    public static SettingsStore instance;

    public final Context context;
    /** The preferences; the screens name them preferences, prefs, sharedPreferences or mPreferences. */
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences mPreferences;
    /** One editor; the screens name it editor or mEditor and commit or apply it themselves. */
    public final SharedPreferences.Editor editor;
    public final SharedPreferences.Editor mEditor;

    public SettingsStore(Context context) {
        // The given context is used only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.prefs = preferences;
        this.sharedPreferences = preferences;
        this.mPreferences = preferences;
        // There is one shared editor. apply() by any caller also writes every other caller's
        // pending puts.
        this.editor = preferences.edit();
        this.mEditor = editor;
    }

    /** The store of this application; a new one when the application changed. */
    public static synchronized SettingsStore getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Contexts are compared by identity, so only a different application context object
        // replaces the store.
        if (instance == null || instance.context != app) {
            instance = new SettingsStore(app);
        }
        return instance;
    }

    public static SettingsStore init(Context context) {
        return getInstance(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    // Premium: set only by a purchase (PremiumObserver writes PREMIUM_MEMBER).
    public boolean isPremium() {
        return preferences.getBoolean("PREMIUM_MEMBER", false);
    }

    public boolean isPremiumMember() {
        return isPremium();
    }

    // Ads are on unless premium or removed by the "remove ads" purchase (IS_SHOW_ADS).
    public boolean isAdsEnabled() {
        // Premium overrides IS_SHOW_ADS, which defaults to true.
        return !isPremium() && preferences.getBoolean("IS_SHOW_ADS", true);
    }

    public boolean isAdEnabled() {
        return isAdsEnabled();
    }

    public boolean isAdAllowed() {
        return isAdsEnabled();
    }

    public boolean isAdsAllowed() {
        return isAdsEnabled();
    }

    public boolean shouldShowAds() {
        return isAdsEnabled();
    }

    public boolean shouldShowAd() {
        return isAdsEnabled();
    }

    // Consent: ads may be requested once the consent step allows it.
    public boolean canRequestAds() {
        // Asked fresh on every call. canShowAds needs both this and isAdsEnabled.
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }

    public boolean isConsentGiven() {
        return canRequestAds();
    }

    public boolean getConsentGiven() {
        return canRequestAds();
    }

    public boolean hasConsent() {
        return canRequestAds();
    }

    public boolean shouldShowSplash() {
        return canRequestAds();
    }

    public boolean isAdsAvailable() {
        return canRequestAds();
    }

    public boolean isBannerEnabled() {
        return canRequestAds();
    }

    public boolean isNativeAdEnabled() {
        return canRequestAds();
    }

    public boolean canShowAds() {
        return isAdsEnabled() && canRequestAds();
    }

    /** True until the first setup is finished (ClickDispatcher kind 14 clears IS_FIRST_OPEN). */
    public boolean isFirstRun() {
        // It defaults to true, so a fresh install counts as a first run.
        return preferences.getBoolean("IS_FIRST_OPEN", true);
    }

    // Plan progress: the number of unlocked days of a category.
    public int getProgress(int categoryId) {
        // One key per category, e.g. "PLAN_PROGRESS_3". A category never started reads 0.
        return preferences.getInt("PLAN_PROGRESS_" + categoryId, 0);
    }

    public int getPlanProgress(int categoryId) {
        return getProgress(categoryId);
    }

    public int getUnlockedDays(int categoryId) {
        return getProgress(categoryId);
    }

    public void setUnlockedDay(int categoryId, int day) {
        editor.putInt("PLAN_PROGRESS_" + categoryId, day).apply();
    }

    /** Marks a day of the 30-day diet plan done or not (IS_DONE_DIET<day>). */
    public void saveDietDone(int day, boolean done) {
        // The key is "IS_DONE_DIET" plus the day, e.g. "IS_DONE_DIET7".
        editor.putBoolean("IS_DONE_DIET" + day, done).apply();
    }

    /** The step a quit workout stops at, read back by the preview to resume. */
    public void saveProgress(int categoryId, int day, int index) {
        // There is no separator before DAY: category 2, day 5 gives "CURRENT_PROGRESS_2DAY_5".
        editor.putInt("CURRENT_PROGRESS_" + categoryId + "DAY_" + day, index).apply();
    }

    // Body and units; weight is stored in kg, height in cm.
    public float getWeight() {
        // It is 70 kg until a weight is saved.
        return preferences.getFloat("CURRENT_WEIGHT", 70.0f);
    }

    public void saveHeight(Float height) {
        // The Float is unboxed, so null throws NullPointerException.
        editor.putFloat("CURRENT_HEIGHT", height).apply();
    }

    public boolean isWeightInKg() {
        return preferences.getBoolean("WEIGHT_IN_KG", true);
    }

    public void setWeightInKg(boolean kg) {
        editor.putBoolean("WEIGHT_IN_KG", kg).apply();
    }

    /** 0 = cm, 1 = feet, 2 = inches. */
    public int getHeightUnit() {
        return preferences.getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        editor.putInt("HEIGHT_UNIT", unit).apply();
    }

    public boolean isMetric() {
        return isWeightInKg();
    }

    public void setMetric(boolean metric) {
        setWeightInKg(metric);
        // Imperial always sets feet (1), never inches.
        setHeightUnit(metric ? 0 : 1);
    }

    public String getUnit() {
        return isWeightInKg() ? "kg" : "lbs";
    }

    /** USER_GENDER is stored as a string; the voice follows it (0 = male). */
    public int getUserGender() {
        try {
            // A value that is not a number reads as 0.
            return Integer.parseInt(preferences.getString("USER_GENDER", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getGender() {
        return getUserGender();
    }

    public int getVoiceGender() {
        return getUserGender();
    }

    // Workout sound, voice and speed.
    public String getLanguage() {
        String language = preferences.getString("ST_TTS_LANGUAGE", "");
        // An empty setting gives the device's bare language code, e.g. "en", while getLocale gives
        // the full form, e.g. "en_US".
        return language.isEmpty() ? Locale.getDefault().getLanguage() : language;
    }

    public String getLocale() {
        String language = preferences.getString("ST_LANGUAGE", "");
        return language.isEmpty() ? Locale.getDefault().toString() : language;
    }

    /** MUSIC_VOLUME is the 0..100 slider; the player gets the same log scale as DialogSoundSettings. */
    public float getMusicVolume() {
        int slider = preferences.getInt("MUSIC_VOLUME", 50);
        // The slider is capped at 99 so log(0) never occurs. Slider 0 gives 0, 50 gives about
        // 0.15, 90 gives 0.5, and 99 or 100 gives 1.
        return (float) (1.0 - Math.log(100 - Math.min(slider, 99)) / Math.log(100.0));
    }

    public float getVolume() {
        return getMusicVolume();
    }

    public boolean isSoundEffectsOn() {
        return preferences.getBoolean("RING_ON", true);
    }

    public boolean isAutoNext() {
        return preferences.getBoolean("IS_AUTO_NEXT", true);
    }

    public float getExerciseSpeed() {
        // 1.0 is normal speed.
        return preferences.getFloat("EXERCISE_SPEED", 1.0f);
    }

    public float getPlaybackSpeed() {
        return getExerciseSpeed();
    }

    public float getSpeed() {
        return getExerciseSpeed();
    }

    public float getVideoSpeed() {
        return getExerciseSpeed();
    }

    // Health Connect sync switch.
    public void setSyncGoogleFit(boolean enabled) {
        editor.putBoolean("SYNC_GOOGLE_FIT", enabled).apply();
    }

    public void setSyncEnabled(boolean enabled) {
        setSyncGoogleFit(enabled);
    }

    // Food and diet.
    public int getCalorieGoal() {
        // It is 1850 kcal until a goal is saved.
        return preferences.getInt("TARGET_CALORIES", 1850);
    }

    public boolean isShoppingOk(int id) {
        // One key per item, "SHOPPING_OK_" plus the id; unchecked until set.
        return preferences.getBoolean("SHOPPING_OK_" + id, false);
    }
}
