/*
 * Sets a prepared media player to loop at the speed currently held by the speed dialog. Both kinds
 * do the same thing. The speed is read when preparation finishes, so a later pick takes effect at
 * the next preparation.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int kind;
    public final SpeedDialogFragment owner;

    public SpeedPreparedListener(SpeedDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                SpeedDialogFragment dialog = owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(dialog.currentSpeed));
                return;
            default:
                SpeedDialogFragment dialog2 = owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(dialog2.currentSpeed));
                return;
        }
    }
}
