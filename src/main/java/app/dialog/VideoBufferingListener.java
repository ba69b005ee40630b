/*
 * Copies MediaPlayer buffering progress into the CustomVideoView it was built with.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final CustomVideoView videoView;

    public VideoBufferingListener(CustomVideoView videoView2) {
        this.videoView = videoView2;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // i is the percentage of the stream buffered so far, from 0 to 100; it is stored as is,
        // with no other effect.
        this.videoView.currentBufferPercentage = i;
    }
}
