/*
 * Passes MediaPlayer info events through to the CustomVideoView's onInfoListener, with the player
 * argument itself.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final CustomVideoView videoView;

    public VideoInfoListener(CustomVideoView videoView2) {
        this.videoView = videoView2;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        if (this.videoView.onInfoListener != null) {
            this.videoView.onInfoListener.onInfo(mediaPlayer, i, i2);
        }
        // Reports the event as handled even when no listener is set.
        return true;
    }
}
