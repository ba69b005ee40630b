/*
 * Called back by the speech engine once it has started. On success it sets the requested language,
 * when one was given, and marks the AudioAppManager as ready to speak.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final AudioAppManager manager;
    public final String language;

    public TtsInitListener(AudioAppManager manager, String language) {
        this.manager = manager;
        this.language = language;
    }

    @Override
    public final void onInit(int status) {
        AudioAppManager audioAppManager = this.manager;
        // On any other status ttsReady stays false, and texts without a recorded file are never
        // spoken.
        if (status == TextToSpeech.SUCCESS) {
            if (!language.isEmpty()) {
                audioAppManager.tts.setLanguage(new Locale(language));
            }
            Log.d("AudioAppManager", "Play tts ready! ");
            audioAppManager.ttsReady = true;
        }
    }
}
