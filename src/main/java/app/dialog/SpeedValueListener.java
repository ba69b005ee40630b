/*
 * Handles a speed picker change. It stores the matching speed on the dialog, replaces the dialog's
 * media player with a new one pointed at the preview url, and restarts the video view with a
 * prepared listener that applies the new speed.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

import java.io.IOException;

public final class SpeedValueListener implements NumberPicker.OnValueChangeListener {

    public final SpeedDialogFragment owner;
    public final String url;

    public SpeedValueListener(SpeedDialogFragment owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        String path = this.url;
        SpeedDialogFragment dialog = owner;
        // newValue indexes speedValues, so the picker's range must stay within that array.
        dialog.currentSpeed = dialog.speedValues[newValue];
        MediaPlayer mediaPlayer = dialog.mediaPlayer;
        if (mediaPlayer != null) {
            // The previous player is released before the field is replaced with a new one.
            mediaPlayer.release();
        }
        try {
            dialog.mediaPlayer = new MediaPlayer();
            dialog.mediaPlayer.setDataSource(dialog.getContext(), Uri.parse(path));
        } catch (IOException e) {
            // An IOException is only printed; the video view is restarted either way.
            e.printStackTrace();
        }
        // Restart the preview so it plays at the newly picked speed
        ((CustomVideoView) dialog.binding.videoView).setVideoURI(Uri.parse(path));
        ((CustomVideoView) dialog.binding.videoView).setOnPreparedListener(new SpeedPreparedListener(dialog, 1));
        ((CustomVideoView) dialog.binding.videoView).start();
    }
}
