/*
 * Handles MediaPlayer errors for a CustomVideoView: logs the two error codes under the view's
 * logTag, sets current and target state to -1, hides the controller, and forwards the error to the
 * view's own listener when one is set.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.util.Log;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final CustomVideoView videoView;

    public VideoErrorListener(CustomVideoView videoView2) {
        this.videoView = videoView2;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        CustomVideoView customVideoView = this.videoView;
        StringBuilder sb = new StringBuilder();
        // Codes 1 and 5, for example, are logged as "Error: 1,5".
        sb.append("Error: ");
        sb.append(i);
        sb.append(",");
        sb.append(i2);
        Log.d(customVideoView.logTag, sb.toString());
        this.videoView.currentState = -1;
        this.videoView.targetState = -1;
        if (this.videoView.mediaController != null) {
            this.videoView.mediaController.hide();
        }
        if (this.videoView.onErrorListener == null) {
            // Both returns report the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
        this.videoView.onErrorListener.onError(this.videoView.mediaPlayer, i, i2);
        return true;
    }
}
