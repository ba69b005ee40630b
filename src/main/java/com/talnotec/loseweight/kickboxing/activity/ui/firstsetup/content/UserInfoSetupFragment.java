/*
 * Collects weight and height on a setup page, in metric or imperial units. applyUnitDefaults sets
 * picker ranges, default values and unit labels for the current isMetric flag. It also writes
 * those defaults to the activity-shared SetupViewModel and records the unit choice through
 * SettingsStore. onViewCreated runs it once and then attaches the unit, height and weight
 * listeners, each given this fragment.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import com.talnotec.loseweight.kickboxing.R;

import viewmodel.SetupViewModel;

import setup.Height1ChangeListener;
import setup.Height2ChangeListener;
import setup.UnitChangeListener;
import setup.WeightChangeListener;
import settings.SettingsStore;

public class UserInfoSetupFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public SettingsStore prefs;
    public SetupViewModel viewModel;
    /**
     * Selects the branch in applyUnitDefaults; because it starts true, the first display is
     * metric.
     */
    public boolean isMetric = true;
    public RadioGroup rgUnit;
    public NumberPicker npWeight;
    public NumberPicker npHeight1;
    public NumberPicker npHeight2;
    public TextView tvWeightUnit;
    public TextView tvHeightUnit1;
    public TextView tvHeightUnit2;

    /**
     * The view model is obtained here, before the view exists, so applyUnitDefaults can write to
     * it from onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_info_setup, container, false);
        new UserInfoSetupFragment_ViewBinding(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // prefs must exist before applyUnitDefaults runs, because that method calls
        // prefs.setMetric.
        prefs = new SettingsStore(requireContext());
        npHeight2.setVisibility(View.GONE);
        tvHeightUnit2.setVisibility(View.GONE);
        applyUnitDefaults();
        // Listeners are attached after the defaults are applied, so those initial setValue calls
        // do not fire them.
        rgUnit.setOnCheckedChangeListener(new UnitChangeListener(this));
        npHeight1.setOnValueChangedListener(new Height1ChangeListener(this));
        npHeight2.setOnValueChangedListener(new Height2ChangeListener(this));
        npWeight.setOnValueChangedListener(new WeightChangeListener(this));

    }

    public final void applyUnitDefaults() {
        if (isMetric) {
            // Each range is set before its value because NumberPicker clamps setValue into the
            // current range. For example, after the imperial branch npHeight1 has max 8, so 170
            // set first would become 8.
            npHeight1.setMinValue(70);
            npHeight1.setMaxValue(230);
            npHeight1.setValue(170);
            npWeight.setMinValue(30);
            npWeight.setMaxValue(250);
            npWeight.setValue(65);
            prefs.setMetric(true);
            tvWeightUnit.setText("KG");
            tvHeightUnit1.setText("CM");
            // INVISIBLE keeps the inches slot's space in the layout, unlike the GONE set in onViewCreated.
            npHeight2.setVisibility(View.INVISIBLE);
            tvHeightUnit2.setVisibility(View.INVISIBLE);
            viewModel.weight = 65;
            viewModel.height1 = 170;
            viewModel.isMetric = true;
        } else {
            prefs.setMetric(false);
            // Imperial defaults are 154 lb within 66..500, and a height of 5 ft 6 in from a feet
            // picker of 0..8 and an inches picker of 0..11.
            npWeight.setMinValue(66);
            npWeight.setMaxValue(500);
            npWeight.setValue(154);
            npHeight1.setMinValue(0);
            npHeight1.setMaxValue(8);
            npHeight1.setValue(5);
            npHeight2.setMinValue(0);
            npHeight2.setMaxValue(11);
            npHeight2.setValue(6);
            tvWeightUnit.setText("LB");
            tvHeightUnit1.setText("Ft");
            tvHeightUnit2.setText("Inc");
            npHeight2.setVisibility(View.VISIBLE);
            tvHeightUnit2.setVisibility(View.VISIBLE);
            // The view model gets the same defaults the pickers show, so it holds a full reading
            // even if the user changes nothing.
            viewModel.weight = 154;
            viewModel.height1 = 5;
            viewModel.height2 = 6;
            viewModel.isMetric = false;
        }
    }


}
