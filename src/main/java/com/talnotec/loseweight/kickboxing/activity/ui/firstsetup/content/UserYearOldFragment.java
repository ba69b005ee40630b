/*
 * Shows an age picker from 6 to 50 with 20 preselected, and passes later changes to an
 * AgePickerListener built with a SettingsStore.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;


import com.talnotec.loseweight.kickboxing.R;

import app.onboarding.AgePickerListener;
import settings.SettingsStore;

public class UserYearOldFragment extends Fragment {
    public NumberPicker npYearOld;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_year_old, container, false);
        new UserYearOldFragment_ViewBinding(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SettingsStore prefs = new SettingsStore(requireContext());
        // The range is set before the value because setValue is clamped to the current range; the
        // listener is added last so the default 20 does not fire it.
        npYearOld.setMinValue(6);
        npYearOld.setMaxValue(50);
        npYearOld.setValue(20);

        // The SettingsStore is a local variable, so only the listener keeps it.
        npYearOld.setOnValueChangedListener(new AgePickerListener(prefs, 0));
    }

}
