/*
 * Reacts to changes in workout settings on the workout screen, with kind choosing which change is
 * handled. The music kinds release the current player and, when a raw track resolves, start a new
 * looping one at the stored volume. The pause kind stops or resumes the Rest and Ready fragments
 * and tracks paused time, and any other kind sets the speech locale. The observed value's type is
 * fixed by kind, so a mismatched registration fails on the cast.
 */
package app.workout.listeners;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.ui.listeners.ExerciseFragment;
import app.ui.listeners.RestFragment;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;
import com.talnotec.loseweight.kickboxing.utils.AudioAppManager;

import java.util.Calendar;
import java.util.Locale;

public final class WorkoutObserver implements Observer
{
    /**
     * Selects the change to handle: 0 is the pause flag, 1 a track name, 2 a volume, 3 music on or
     * off, and any other value a language tag.
     */
    public final int kind;
    public final WorkoutActivity activity;

    public WorkoutObserver(final WorkoutActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final WorkoutActivity activity = this.activity;
        switch (kind) {
            case 3:
                final Boolean b = (Boolean)o;
                final int default_INDEX = WorkoutActivity.DEFAULT_INDEX;
                activity.getClass();
                // True turns music on by rebuilding the player from the stored track. False only
                // releases the current player.
                if (b) {
                    final MediaPlayer musicPlayer = activity.musicPlayer;
                    if (musicPlayer != null) {
                        musicPlayer.release();
                    }
                    // The stored track name is resolved to a raw resource; as in kinds 1 and 2, a
                    // zero id skips playback.
                    final int trackId = activity.getResources().getIdentifier(((SharedPreferences)activity.preferences.sharedPreferences).getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName());
                    if (trackId > 0) {
                        (activity.musicPlayer = MediaPlayer.create(activity, trackId)).setLooping(true);
                        activity.musicPlayer.setVolume(activity.preferences.getVolume(), activity.preferences.getVolume());
                        activity.musicPlayer.start();
                    }
                    break;
                }
                final MediaPlayer musicPlayer2 = activity.musicPlayer;
                if (musicPlayer2 != null) {
                    musicPlayer2.release();
                    break;
                }
                break;
            // A volume change rebuilds the player from the stored track and applies the volume
            // read from the preferences.
            case 2:
                final Float n = (Float)o;
                final MediaPlayer musicPlayer3 = activity.musicPlayer;
                if (musicPlayer3 != null) {
                    musicPlayer3.release();
                }
                final int identifier = activity.getResources().getIdentifier(((SharedPreferences)activity.preferences.sharedPreferences).getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName());
                if (identifier > 0) {
                    (activity.musicPlayer = MediaPlayer.create(activity, identifier)).setLooping(true);
                    activity.musicPlayer.setVolume(activity.preferences.getVolume(), activity.preferences.getVolume());
                    activity.musicPlayer.start();
                    break;
                }
                break;
            case 1:
                final String s = (String)o;
                final MediaPlayer musicPlayer4 = activity.musicPlayer;
                if (musicPlayer4 != null) {
                    musicPlayer4.release();
                }
                // The new track name is looked up among raw resources. A name with no match gives
                // 0, so the old player is released and nothing new plays.
                final int identifier2 = activity.getResources().getIdentifier(s, "raw", activity.getPackageName());
                if (identifier2 > 0) {
                    (activity.musicPlayer = MediaPlayer.create(activity, identifier2)).setLooping(true);
                    activity.musicPlayer.setVolume(activity.preferences.getVolume(), activity.preferences.getVolume());
                    activity.musicPlayer.start();
                    break;
                }
                break;
            case 0:
                final Boolean b2 = (Boolean)o;
                final int default_INDEX2 = WorkoutActivity.DEFAULT_INDEX;
                activity.getClass();
                // Pausing records startTime, but only while the activity is active. It then
                // cancels countdowns and pauses videos in whichever fragments are present.
                if (b2) {
                    if (activity.isActive) {
                        activity.startTime = Calendar.getInstance().getTimeInMillis();
                    }
                    try {
                        // Each fragment is found by tag and may be absent. Any exception is
                        // printed and the pause step simply ends.
                        final RestFragment rest = (RestFragment)activity.getSupportFragmentManager().findFragmentByTag("Rest");
                        if (rest != null) {
                            final CountDownTimer countDownTimer = rest.countDownTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            rest.mVideoView.pause();
                        }
                        // The Ready fragment is cast to ExerciseFragment, and its timer and video
                        // are stopped the same way.
                        final ExerciseFragment ready = (ExerciseFragment)activity.getSupportFragmentManager().findFragmentByTag("Ready");
                        if (ready != null) {
                            final CountDownTimer countDownTimer2 = ready.timer;
                            if (countDownTimer2 != null) {
                                countDownTimer2.cancel();
                            }
                            ready.binding.videoView.pause();
                            break;
                        }
                        break;
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                }
                if (activity.isActive) {
                    // Resuming adds the time since the pause to pausedDuration: paused at 10,000
                    // ms and resumed at 13,500 ms adds 3,500 ms.
                    activity.pausedDuration = Calendar.getInstance().getTimeInMillis() - activity.startTime + activity.pausedDuration;
                }
                try {
                    final RestFragment rest2 = (RestFragment)activity.getSupportFragmentManager().findFragmentByTag("Rest");
                    if (rest2 != null) {
                        // The Rest fragment resumes its own state, while the Ready fragment
                        // reloads its video rather than continuing the paused one.
                        rest2.resume();
                    }
                    final ExerciseFragment ready2 = (ExerciseFragment)activity.getSupportFragmentManager().findFragmentByTag("Ready");
                    if (ready2 != null) {
                        ready2.loadVideo();
                        break;
                    }
                    break;
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    break;
                }
            default:
                final String language = (String)o;
                final AudioAppManager audioManager = activity.speaker;
                audioManager.getClass();
                // The value is used as it stands as the language tag for the speaker's new locale.
                audioManager.locale = new Locale(language);
                break;
        }
    }
}
