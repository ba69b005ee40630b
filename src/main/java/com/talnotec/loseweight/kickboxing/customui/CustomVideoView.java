/*
 * Video surface that owns a MediaPlayer and tracks two states: currentState, what the player has
 * reached, and targetState, what the caller asked for. setVideoURI stores the URI and calls
 * openVideo, which builds a player only once both the URI and surfaceHolder are set. The surface
 * callback and the player listeners from app.dialog receive this view and work on its public
 * fields. start, pause and seekTo act at once only in a playback state; otherwise they just record
 * the request in targetState or seekWhenPrepared.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.MediaController;

import app.dialog.VideoBufferingListener;
import app.dialog.VideoCompletionListener;
import app.dialog.VideoErrorListener;
import app.dialog.VideoInfoListener;
import app.dialog.VideoPreparedListener;
import app.dialog.VideoSizeListener;
import app.dialog.VideoSurfaceCallback;

/**
 * A video surface with its own MediaPlayer (states: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed). The player callbacks live in app.dialog.Video*Listener.
 */
public class CustomVideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    public String logTag = "CustomVideoView";
    public Uri uri;
    public int currentState = 0;
    public int targetState = 0;
    public android.view.SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    public int videoWidth;
    public int videoHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public MediaController mediaController;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;
    public int currentBufferPercentage;
    public int seekWhenPrepared;
    public boolean canPause;
    public boolean canSeekBack;
    public boolean canSeekForward;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // openVideo returns without work while surfaceHolder is null.
        getHolder().addCallback(new VideoSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the video size is known, one side is shrunk to keep the video's aspect ratio. For a
        // 1920x1080 video in 1000x1000, 1920*1000 > 1000*1080, so height becomes 1000*1080/1920 =
        // 562.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new URI drops any seek still pending from the previous one.
        seekWhenPrepared = 0;
        openVideo();
        // Layout and redraw are requested so onMeasure runs again with the current video size.
        requestLayout();
        invalidate();
    }

    public void openVideo() {
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // release(false) frees any old player but keeps targetState, so a start asked for earlier
        // still stands.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
            mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
            mediaPlayer.setOnInfoListener(new VideoInfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
            currentBufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; state 1 (preparing) remains until something else
            // changes currentState.
            mediaPlayer.prepareAsync();
            currentState = 1;
            attachMediaController();
        } catch (Exception e) {
            Log.w(logTag, "Unable to open content: " + uri, e);
            currentState = -1;
            targetState = -1;
            new VideoErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setMediaController(MediaController controller) {
        // The previous controller is hidden first so it doesn't stay on screen after being
        // replaced.
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            // The controller anchors to the parent view when there is one, else to this view, and
            // is enabled only in a playback state.
            mediaController.setAnchorView(getParent() instanceof android.view.View ? (android.view.View) getParent() : this);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;
        }
    }

    /** Releases the player; with clearTarget the wanted state is dropped too. */
    public void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            // reset before release returns the player to its idle state first.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (clearTarget) {
                targetState = 0;
            }
        }
    }

    public void releasePlayer() {
        release(true);
    }

    private boolean isInPlaybackState() {
        // Only states 2 to 5 (prepared, playing, paused, completed) count as playback states.
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        // targetState is set even when the player isn't ready, so the start request is kept.
        targetState = 3;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        // A pause requested while not playing is still recorded as the target.
        targetState = 4;
    }

    @Override
    public int getDuration() {
        // -1 stands for an unknown duration until the player reaches a playback state.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // A direct seek clears any stored position; before that, the position is kept in
        // seekWhenPrepared.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // The buffer percentage is reported only while a player exists.
        return mediaPlayer != null ? currentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
