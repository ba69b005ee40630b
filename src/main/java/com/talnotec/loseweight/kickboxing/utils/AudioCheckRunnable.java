/*
 * Polling step that asks the shared AudioAppManager to play its current text whenever the media
 * player is idle and the index is still inside the queue.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.util.Log;

public final class AudioCheckRunnable implements Runnable {

    public final AudioAppManager manager;

    public AudioCheckRunnable(AudioAppManager manager) {
        this.manager = manager;
    }

    // Plays the next queued text when idle, then checks again every second
    @Override
    public final void run() {
        AudioAppManager audioAppManager = this.manager;
        if (!audioAppManager.mediaPlayer.isPlaying()
                && audioAppManager.currentIndex < audioAppManager.pendingTexts.size()) {
            Log.d("AudioAppManager", "Play audio check! ");
            audioAppManager.playCurrent();
        }

        // Re-posts itself every second whether or not anything played, so polling keeps running on
        // the main looper.
        audioAppManager.handler.postDelayed(this, 1000L);
    }
}
