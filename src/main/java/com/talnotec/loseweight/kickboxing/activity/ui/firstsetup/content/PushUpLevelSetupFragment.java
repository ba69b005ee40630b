/*
 * Shows a radio group of push-up levels, pre-checks the level saved under PUSH_UP_LEVEL and then
 * hands later changes to PushUpLevelChangeListener, which is given this fragment.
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

import setup.PushUpLevelChangeListener;
import settings.SettingsStore;

public class PushUpLevelSetupFragment extends Fragment {

    public static final int DEFAULT_LEVEL = 0;
    public SettingsStore prefs;
    public RadioGroup radioGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_up_level_setup, container, false);
        new PushUpLevelSetupFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = new SettingsStore(requireContext());
        // With no saved level the default 10 falls outside 1..3, so no button is pre-checked; a
        // saved 2 checks child index 1.
        int defValue = prefs.sharedPreferences.getInt("PUSH_UP_LEVEL", 10);
        // Levels 1..3 map to the radio buttons in order
        if(defValue > 0 && defValue < 4){
            // Assumes that the group's first three children are RadioButtons.
            RadioButton rd = (RadioButton)radioGroup.getChildAt(defValue - 1);
            rd.setChecked(true);
        }
        // Attached after the pre-check so that restoring the saved level does not itself fire the
        // listener.
        radioGroup.setOnCheckedChangeListener(new PushUpLevelChangeListener(this));
    }

}
