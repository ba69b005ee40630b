/*
 * Loops a video once it is prepared and applies the exercise speed taken from the owning
 * fragment's settings.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.dialog.ExerciseVideoDialogFragment;

import androidx.fragment.app.Fragment;

public final class VideoPreparedWithFragmentListener implements MediaPlayer.OnPreparedListener {

    public final int variant;
    public final Fragment fragment;

    public VideoPreparedWithFragmentListener(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (variant) {
            case 0:
                // Variant 0 needs a RestFragment and any other variant an
                // ExerciseVideoDialogFragment, or the cast throws ClassCastException.
                RestFragment restFragment = (RestFragment) this.fragment;
                mediaPlayer.setLooping(true);
                // The speed is read each time the player is prepared, not when the listener is
                // built.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(restFragment.settings.getExerciseSpeed()));
                return;
            default:
                ExerciseVideoDialogFragment exerciseVideoDialogFragment = (ExerciseVideoDialogFragment) this.fragment;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseVideoDialogFragment.settings.getExerciseSpeed()));
                return;
        }
    }
}
