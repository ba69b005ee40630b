/*
 * Runs when the CustomVideoView's player is prepared: sets state 2, allows pause and seeking,
 * notifies the view's listener, enables the controller, records the video size and applies any
 * pending seek. It starts playback at once only when the target state is 3 and either the size is
 * unknown or the surface already has the video's size. Otherwise
 * VideoSurfaceCallback.surfaceChanged starts it once the surface reports that size.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CustomVideoView videoView;

    public VideoPreparedListener(CustomVideoView videoView2) {
        this.videoView = videoView2;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.videoView.currentState = 2;
        this.videoView.canSeekForward = true;
        this.videoView.canSeekBack = true;
        this.videoView.canPause = true;
        if (this.videoView.onPreparedListener != null) {
            this.videoView.onPreparedListener.onPrepared(this.videoView.mediaPlayer);
        }
        if (this.videoView.mediaController != null) {
            this.videoView.mediaController.setEnabled(true);
        }
        this.videoView.videoWidth = mediaPlayer.getVideoWidth();
        this.videoView.videoHeight = mediaPlayer.getVideoHeight();
        int i = this.videoView.seekWhenPrepared;
        if (i != 0) {
            // A seekWhenPrepared of 0 means no seek is pending, so no seek to the very start is
            // made here.
            this.videoView.seekTo(i);
        }
        if (this.videoView.videoWidth == 0 || this.videoView.videoHeight == 0) {
            if (this.videoView.targetState == 3) {
                this.videoView.start();
            }
        } else {
            // Asks for a surface of exactly the video's size; for a 640x360 video on a 1080x608
            // surface the size check below fails, and starting is left to surfaceChanged.
            this.videoView.getHolder().setFixedSize(this.videoView.videoWidth, this.videoView.videoHeight);
            if (this.videoView.surfaceWidth == this.videoView.videoWidth && this.videoView.surfaceHeight == this.videoView.videoHeight) {
                if (this.videoView.targetState == 3) {
                    this.videoView.start();
                    if (this.videoView.mediaController != null) {
                        this.videoView.mediaController.show();
                    }
                } else if (!this.videoView.isPlaying() && (i != 0 || this.videoView.getCurrentPosition() > 0)) {
                    if (this.videoView.mediaController != null) {
                        this.videoView.mediaController.show(0);
                    }
                }
            }
        }
    }
}
