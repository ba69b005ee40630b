/*
 * Mirrors sound and speech settings into an activity-scoped WorkoutViewModel as they are edited.
 * onCreatePreferences inflates the preferences and fetches the view model. The change listener is
 * registered in onResume and removed in onPause, so only edits made while the fragment is resumed
 * reach the view model.
 */
package com.talnotec.loseweight.kickboxing.customui

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import com.talnotec.loseweight.kickboxing.R
import app.workout.listeners.WorkoutViewModel

class DialogSoundSettings : PreferenceFragmentCompat(), OnSharedPreferenceChangeListener {
    public override fun onPause() {
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    public override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        setPreferencesFromResource(R.xml.preference, str)
        // Scoping to requireActivity() returns the same WorkoutViewModel instance to every
        // fragment of the host activity.
        settingsViewModel = ViewModelProvider(requireActivity())
            .get(WorkoutViewModel::class.java)
    }

    public override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, str: String) {
        // Keys not listed are ignored, and each listed key must exist in the preference XML or the
        // !! throws. For MUSIC_VOLUME, a slider value v becomes 1 - ln(100 - v)/ln(100): v=0 gives
        // 0, v=90 gives 0.5 and v=99 gives 1. At v=100, ln(0) is -infinity, so the result is
        // +infinity, and coerceAtMost clamps it to 1.
        when (str) {
            "BACK_GROUND_MUSIC" -> settingsViewModel.backgroundMusic
                .setValue((findPreference<Preference>("BACK_GROUND_MUSIC") as ListPreference?)!!.getValue())
            "MUSIC_ON" -> settingsViewModel.musicOn.setValue(
                (findPreference<Preference>("MUSIC_ON") as SwitchPreference?)!!.isChecked())
            // Maps the slider position onto a logarithmic volume scale.
            "MUSIC_VOLUME" -> settingsViewModel.volume
                .setValue(
                    (1.0 - Math.log(
                        (100 - (findPreference<Preference>("MUSIC_VOLUME") as SeekBarPreference?)!!.getValue()).toDouble()
                    ) / Math.log(100.0)).toFloat().coerceAtMost(1.0f))

            "ST_TTS_LANGUAGE" -> settingsViewModel.ttsLanguage
                .setValue((findPreference<Preference>("ST_TTS_LANGUAGE") as ListPreference?)!!.getValue())

        }
    }

    /**
     * Assigned in onCreatePreferences, which runs before onResume registers the listener.
     */
    lateinit var settingsViewModel: WorkoutViewModel
}
