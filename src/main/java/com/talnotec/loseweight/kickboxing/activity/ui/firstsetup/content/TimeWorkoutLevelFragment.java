/*
 * Shows a radio group of levels, pre-checks the level read from the PUSH_UP_LEVEL key and then
 * hands later changes to TimeWorkoutLevelListener, which is given this fragment.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;


import com.talnotec.loseweight.kickboxing.R;

import setup.TimeWorkoutLevelListener;
import settings.SettingsStore;

public class TimeWorkoutLevelFragment extends Fragment {

    public static final int DEFAULT_LEVEL = 0;
    public SettingsStore prefs;
    public RadioGroup radioGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_workout_level, container, false);
        new TimeWorkoutLevelFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = new SettingsStore(requireContext());
        // When the key is unset, the default 10 is outside 1..3 and nothing is pre-checked; a
        // stored 3 checks child index 2, which is assumed to be a RadioButton.
        int defValue = prefs.sharedPreferences.getInt("PUSH_UP_LEVEL", 10);
        // Levels 1..3 map to the radio buttons in order
        if(defValue > 0 && defValue < 4){
            RadioButton rd = (RadioButton)radioGroup.getChildAt(defValue - 1);
            rd.setChecked(true);
        }
        // Attached after the pre-check, so restoring the stored level does not fire the listener.
        radioGroup.setOnCheckedChangeListener(new TimeWorkoutLevelListener(this));
    }

}
