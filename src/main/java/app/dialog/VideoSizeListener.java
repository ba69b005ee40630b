/*
 * Keeps the CustomVideoView's recorded video size in step with the player, resizing its surface
 * and requesting a new layout once the size is known.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final CustomVideoView videoView;

    public VideoSizeListener(CustomVideoView videoView2) {
        this.videoView = videoView2;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        this.videoView.videoWidth = mediaPlayer.getVideoWidth();
        this.videoView.videoHeight = mediaPlayer.getVideoHeight();
        // A width or height of 0 means the size is still unknown, so the stored size is updated
        // but the surface and layout are left alone.
        if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {
            this.videoView.getHolder().setFixedSize(this.videoView.videoWidth, this.videoView.videoHeight);
            this.videoView.requestLayout();
        }
    }
}
