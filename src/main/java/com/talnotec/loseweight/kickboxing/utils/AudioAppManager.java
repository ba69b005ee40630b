/*
 * Plays a queue of spoken texts during a workout, one at a time. A text plays from a recorded mp3
 * in app storage when one exists, and through text to speech otherwise. The constructor posts
 * AudioCheckRunnable to a main-looper handler, and that runnable calls playCurrent about once a
 * second while the player is idle. TtsInitListener sets ttsReady once the speech engine has
 * started. The queue, currentIndex and the player are public fields that these classes share.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.ui.listeners.CompletionListener;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;

import text.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class AudioAppManager {

    public WorkoutActivity activity;
    public TextToSpeech tts;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    /**
     * Index of the next text in pendingTexts; the text-to-speech path advances it and wraps it to
     * 0 when the queue runs out.
     */
    public int currentIndex;
    public ArrayList<String> pendingTexts;
    public Locale locale;
    public boolean ttsReady;
    public boolean isMale;

    public AudioCheckRunnable playbackRunnable;

    public AudioAppManager(WorkoutActivity activity, String language) {
        this.activity = activity;
        // An empty language falls back to the device locale, which then also picks the voice
        // folder.
        this.locale = language.isEmpty() ? Locale.getDefault() : new Locale(language);
        this.pendingTexts = new ArrayList<>();
        this.mediaPlayer = new MediaPlayer();
        this.handler = new Handler(Looper.getMainLooper());
        this.tts = new TextToSpeech(activity, new TtsInitListener(this, language));
        this.playbackRunnable = new AudioCheckRunnable(this);
        this.handler.post(this.playbackRunnable);
    }

    // Folder of the recorded voice files for the current language and voice gender
    public final String getVoiceFolder() {
        String language = this.locale.getLanguage();

        String folderName;
        if (!language.contains("zh")) {
            // Other codes are cut to two letters, so fil gives the folder fi; Chinese keeps the
            // whole code, for example audio/zh/male.
            folderName = language.substring(0, 2);
        } else {
            folderName = language;
        }
        StringBuilder builder = new StringBuilder("audio/").append(folderName).append('/');

        String gender;
        if (this.isMale) {
            gender = "male";
        } else {
            gender = "female";
        }

        return builder.append(gender).toString();
    }

    // Plays the current text from a recorded file if present, otherwise through text to speech
    public final void playCurrent() {
        Context context = this.activity;
        ArrayList<String> texts = this.pendingTexts;
        // Skips while a clip is playing or the queue is empty; an index past the end throws inside
        // the try and is only logged.
        if (!texts.isEmpty() && !this.mediaPlayer.isPlaying()) {
            Log.d("AudioAppManager", "Play voice: current =" + this.currentIndex + " in size=" + (texts.size()));

            try {
                // An empty string is neither played nor skipped here, so currentIndex does not
                // move.
                if (!texts.get(this.currentIndex).isEmpty()) {
                    String voiceName =
                            new StringBuilder()
                                    .append(this.getVoiceFolder())
                                    .append('/')
                                    .append(ViewFinder.toFileName(texts.get(this.currentIndex)))
                                    .append(".mp3")
                                    .toString();

                    boolean isExistsVoice;
                    try {
                        File voiceFile = new File(context.getFilesDir(), voiceName);
                        isExistsVoice = voiceFile.exists();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed lookup counts as a missing file and sends the text to speech.
                        isExistsVoice = false;
                    }


                    if (isExistsVoice) {
                        // reset brings the player back to idle, which setDataSource needs after an
                        // earlier clip; prepare then loads synchronously before start.
                        this.mediaPlayer.reset();
                        Log.d("AudioAppManager", "Play audio: " + voiceName);
                        MediaPlayer player = this.mediaPlayer;
                        String audioPath =
                                (new File(context.getFilesDir(), voiceName)).getAbsolutePath();

                        player.setDataSource(audioPath);
                        this.mediaPlayer.prepare();
                        this.mediaPlayer.start();
                        this.mediaPlayer.setOnCompletionListener(new CompletionListener(this, 3));
                    } else {
                        Log.d("AudioAppManager", "Play tts: " + texts.get(this.currentIndex));
                        if (this.ttsReady) {
                            // QUEUE_ADD puts this utterance behind any that are still being
                            // spoken. Example: with three texts, speaking index 2 moves the index
                            // to 3, which equals the size, so the queue is cleared and the index
                            // goes back to 0.
                            this.tts.speak((CharSequence) texts.get(this.currentIndex), TextToSpeech.QUEUE_ADD, null, "");
                            ++this.currentIndex;
                            if (this.currentIndex >= texts.size()) {
                                this.currentIndex = 0;
                                texts.clear();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("AudioAppManager", "Play Exception: " + e.toString());
            }
        }
    }

    public final void addText(String text) {
        this.pendingTexts.add(text);
    }

}
