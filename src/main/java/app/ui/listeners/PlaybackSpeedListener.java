/*
 * Configures a prepared MediaPlayer for an exercise video. Every branch applies the playback speed
 * from the fragment's settings and sets looping according to kind. Kinds 1, 3 and 7 play once;
 * kinds 0, 2, 4, 5, 6 and any other value loop. The branches differ only in the looping flag and
 * in the order of the two calls.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class PlaybackSpeedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Decides only whether the clip loops; the speed is handled the same way for every value.
     */
    public final int kind;

    public PlaybackSpeedListener(ExerciseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    public final ExerciseFragment fragment;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                ExerciseFragment exerciseFragment = fragment;
                // getClass() changes nothing here; it only makes a null fragment throw
                // NullPointerException before the player is touched.
                exerciseFragment.getClass();
                mediaPlayer.setLooping(true);
                // PlaybackParams.setSpeed returns the same params object, so the speed is built
                // and applied in one expression.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment.settings.getSpeed()));
                return;
            case 1:
                ExerciseFragment exerciseFragment2 = fragment;
                exerciseFragment2.getClass();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment2.settings.getSpeed()));
                // With looping off the clip can end, so the player's completion callback gets a
                // chance to fire.
                mediaPlayer.setLooping(false);
                return;
            case 2:
                ExerciseFragment exerciseFragment3 = fragment;
                exerciseFragment3.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment3.settings.getSpeed()));
                return;
            case 3:
                ExerciseFragment exerciseFragment4 = fragment;
                exerciseFragment4.getClass();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment4.settings.getSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 4:
                ExerciseFragment exerciseFragment5 = fragment;
                exerciseFragment5.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment5.settings.getSpeed()));
                return;
            case 5:
                ExerciseFragment exerciseFragment6 = fragment;
                exerciseFragment6.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment6.settings.getSpeed()));
                return;
            case 6:
                ExerciseFragment exerciseFragment7 = fragment;
                exerciseFragment7.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment7.settings.getSpeed()));
                return;
            case 7:
                ExerciseFragment exerciseFragment8 = fragment;
                exerciseFragment8.getClass();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment8.settings.getSpeed()));
                mediaPlayer.setLooping(false);
                return;
            // Any kind not listed loops, the same as kind 0.
            default:
                ExerciseFragment exerciseFragment9 = fragment;
                exerciseFragment9.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment9.settings.getSpeed()));
                return;
        }
    }
}
