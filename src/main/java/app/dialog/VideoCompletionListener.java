/*
 * On playback completion, sets the CustomVideoView's current and target state to 5, hides its
 * media controller, and passes the event on to the view's own completion listener.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CustomVideoView videoView;

    public VideoCompletionListener(CustomVideoView videoView2) {
        this.videoView = videoView2;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.videoView.currentState = 5;
        this.videoView.targetState = 5;
        if (this.videoView.mediaController != null) {
            this.videoView.mediaController.hide();
        }
        if (this.videoView.onCompletionListener != null) {
            // Passes the view's mediaPlayer field, not the mediaPlayer argument.
            this.videoView.onCompletionListener.onCompletion(this.videoView.mediaPlayer);
        }
    }
}
