/*
 * Holds the workout screen's observable settings: track name, volume, music switch, pause flag and
 * speech language. Each is set once from the settings store when the model is built. Nothing here
 * writes back to the stored preferences, so changes made through these values last only as long as
 * the model.
 */
package app.workout.listeners;

import settings.SettingsStore;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.loseweight.kickboxing.utils.NutritionRepository;

public class WorkoutViewModel extends AndroidViewModel
{
    public final NutritionRepository repository;
    public final MutableLiveData backgroundMusic;
    public final MutableLiveData volume;
    public final MutableLiveData musicOn;
    public final MutableLiveData paused;
    public final MutableLiveData ttsLanguage;

    public WorkoutViewModel(final Application application) {
        super(application);
        this.repository = new NutritionRepository(application);
        final SettingsStore instance = SettingsStore.getInstance(application);
        final MutableLiveData backgroundMusic = new MutableLiveData();
        this.backgroundMusic = backgroundMusic;
        // With no stored track the name defaults to song_1, and music defaults to on below.
        backgroundMusic.setValue(((SharedPreferences)instance.sharedPreferences).getString("BACK_GROUND_MUSIC", "song_1"));
        final MutableLiveData volume = new MutableLiveData();
        this.volume = volume;
        volume.setValue(instance.getVolume());
        final MutableLiveData musicOn = new MutableLiveData();
        this.musicOn = musicOn;
        musicOn.setValue(((SharedPreferences)instance.sharedPreferences).getBoolean("MUSIC_ON", true));
        final MutableLiveData paused = new MutableLiveData();
        this.paused = paused;
        // Pause always starts false and is not restored from storage.
        paused.setValue(false);
        final MutableLiveData ttsLanguage = new MutableLiveData();
        (this.ttsLanguage = ttsLanguage).setValue(instance.getLanguage());
    }

    /**
     * setValue must be called on the main thread and notifies active observers at once.
     */
    public final void setPaused(final Boolean b) {
        this.paused.setValue(b);
    }

    /**
     * The getters return the same LiveData instances, so any holder can both observe and set them.
     */
    public final MutableLiveData getPaused() {
        return paused;
    }

    public final MutableLiveData getBackgroundMusic() {
        return backgroundMusic;
    }

    public final MutableLiveData getVolume() {
        return volume;
    }

    public final MutableLiveData getMusicOn() {
        return musicOn;
    }

    public final MutableLiveData getTtsLanguage() {
        return ttsLanguage;
    }
}
