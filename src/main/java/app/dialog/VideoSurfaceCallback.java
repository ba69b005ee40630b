/*
 * Ties the CustomVideoView's player to its surface. A new surface is stored and opens the video,
 * and a size change records the surface size and may start playback. A destroyed surface clears
 * the holder, hides the controller and releases the player.
 */
package app.dialog;

import android.view.SurfaceHolder;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final CustomVideoView videoView;

    public VideoSurfaceCallback(CustomVideoView videoView2) {
        this.videoView = videoView2;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        this.videoView.surfaceWidth = i2;
        this.videoView.surfaceHeight = i3;
        boolean z = this.videoView.targetState == 3;
        // Playback starts here only once the surface has reached the video's size, which is the
        // case VideoPreparedListener leaves to this method.
        boolean z2 = this.videoView.videoWidth == i2 && this.videoView.videoHeight == i3;
        if (this.videoView.mediaPlayer != null && z && z2) {
            if (this.videoView.seekWhenPrepared != 0) {
                // A pending position is applied before start, so playback resumes there.
                this.videoView.seekTo(this.videoView.seekWhenPrepared);
            }
            this.videoView.start();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.videoView.surfaceHolder = surfaceHolder;
        this.videoView.openVideo();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.videoView.surfaceHolder = null;
        if (this.videoView.mediaController != null) {
            this.videoView.mediaController.hide();
        }
        this.videoView.release(true);
    }
}
