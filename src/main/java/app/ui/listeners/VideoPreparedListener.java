/*
 * Makes a media player loop once it is prepared. Every variant sets looping to true and none
 * changes the speed. Variants 3 and 4 first read a static field from ExerciseDetailActivity or
 * PreviewActivity.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int variant;

    /**
     * variant only selects a branch; values outside 0 to 6 take the default branch, which also
     * loops.
     */
    public VideoPreparedListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (variant) {
            case 0:
                mediaPlayer.setLooping(true);
                return;
            case 1:
                mediaPlayer.setLooping(true);
                return;
            case 2:
                mediaPlayer.setLooping(true);
                return;
            case 3:
                // reads the activity's static field before looping
                int i = ExerciseDetailActivity.DEFAULT_VALUE;
                mediaPlayer.setLooping(true);
                return;
            case 4:
                int i2 = PreviewActivity.DEFAULT_PROGRESS;
                mediaPlayer.setLooping(true);
                return;
            case 5:
                mediaPlayer.setLooping(true);
                return;
            case 6:
                mediaPlayer.setLooping(true);
                return;
            default:
                mediaPlayer.setLooping(true);
                return;
        }
    }
}
