/*
 * Sets up hour and minute pickers for a reminder time that defaults to 20:00, and hands later
 * changes to HourChangeListener and MinuteChangeListener, each given this fragment. The
 * SetupViewModel is fetched from the activity, so other setup fragments of the same activity share
 * it.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import com.talnotec.loseweight.kickboxing.R;

import viewmodel.SetupViewModel;
import setup.HourChangeListener;
import setup.MinuteChangeListener;
import app.onboarding.TwoDigitFormatter;

public class ReminderFirstSetupFragment extends Fragment {

    public static final int DEFAULT_LEVEL = 0;
    public NumberPicker npkHour;
    public NumberPicker npkMinute;
    public SetupViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_first_setup, container, false);
        new ReminderFirstSetupFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);

        // The range is set before setValue because NumberPicker clamps a value into its current
        // range; if 20 were set first, the old max would clamp it.
        npkHour.setMinValue(0);
        npkHour.setMaxValue(23);
        npkHour.setValue(20);

        npkMinute.setValue(0);

        npkHour.setFormatter(new TwoDigitFormatter(0));
        npkMinute.setFormatter(new TwoDigitFormatter(1));
        npkMinute.setMinValue(0);
        npkMinute.setMaxValue(59);

        // Listeners are added last, so the defaults above do not fire them.
        npkHour.setOnValueChangedListener(new HourChangeListener(this));
        npkMinute.setOnValueChangedListener(new MinuteChangeListener(this));
    }

}
