/*
 * Fragment that reads weight and height from SettingsStore, computes BMI as kilograms over metres
 * squared, and fills the unit labels, value text, status text and BMIView in refreshBmi. onAttach
 * must run before onCreateView, since refreshBmi reads the settings set there. Unit labels write
 * the new unit and redraw; any other clicked view opens the weight dialog. Selector writes gender
 * and the metric flag straight to the same settings.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.BMIView;

import java.util.Locale;

import app.dialog.RepsDialogFragment;
import app.ui.listeners.WorkoutTickListener;
import settings.SettingsStore;

/**
 * The BMI part of the report (tag BMI_FRAGMENT): BMI from CURRENT_WEIGHT (kg) and CURRENT_HEIGHT
 * (cm), shown in the chosen units (kg/lbs, cm/ft/in); the weight and height fields open the
 * weight entry dialog ("enter_weight"), which calls refreshBmi() after saving.
 */
public class BMIFragment extends Fragment {
    public BMIView bmiView;
    public TextView mBmiStatus;
    public TextView mKg;
    public TextView mLbs;
    public TextView mInc;
    public TextView mCm;
    public TextView mFt;
    public TextView mBmiCal;
    public TextView edtWeight;
    public TextView edtHeight;
    public SettingsStore settings;
    public WorkoutTickListener tickListener;
    public final Selector selector = new Selector();

    /** Gender (0 male, 1 female, 2 other) and the metric flag, as the host's selectors set them. */
    public final class Selector {
        public void select(int gender) {
            // Gender is stored as a string such as "1", and commit writes synchronously, so an
            // immediate read sees it.
            settings.editor.putString("USER_GENDER", String.valueOf(gender)).commit();
        }

        public void setFlag(boolean metric) {
            settings.setMetric(metric);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it implements WorkoutTickListener; otherwise tickListener stays
        // null and unit-change notices are skipped.
        if (context instanceof WorkoutTickListener) {
            tickListener = (WorkoutTickListener) context;
        }
        settings = SettingsStore.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        // Views are bound before refreshBmi, which needs mBmiCal and the other view fields set.
        new BMIFragment_ViewBinding(this, view);
        refreshBmi();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is neither called nor held.
        tickListener = null;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_kg || id == R.id.txt_lbs) {
            settings.setWeightInKg(id == R.id.txt_kg);
            refreshBmi();
            // the host shows the weight unit too
            if (tickListener != null) tickListener.onUpdate();
        } else if (id == R.id.txt_cm || id == R.id.txt_ft || id == R.id.txt_inc) {
            // Height unit codes: 0 cm, 1 ft, 2 in.
            settings.setHeightUnit(id == R.id.txt_cm ? 0 : id == R.id.txt_ft ? 1 : 2);
            refreshBmi();
        } else {
            // Every click not on a unit label, such as on the weight or height field, opens the
            // dialog.
            new RepsDialogFragment().show(requireActivity().getSupportFragmentManager(), "enter_weight");
        }
    }

    public void refresh() {
        refreshBmi();
    }

    public void refreshBmi() {
        // Returns before views are bound, because mBmiCal is null until then.
        if (mBmiCal == null) return;
        float weight = settings.getWeight();
        // Height defaults to 175 cm when none is stored.
        float height = settings.preferences.getFloat("CURRENT_HEIGHT", 175f);
        float meters = height / 100f;
        // For example, 70 kg at 175 cm gives 70 / (1.75 * 1.75) = 22.9, shown as "Healthy weight".
        float bmi = weight / (meters * meters);
        boolean kg = settings.isWeightInKg();
        int heightUnit = settings.getHeightUnit();
        // Weight is kept in kg and converted only for display; 70 kg shows as 154.3 lbs.
        edtWeight.setText(String.format(Locale.getDefault(), "%.1f", kg ? weight : weight * 2.20462f));
        if (heightUnit == 1) {
            // Height is kept in cm. Feet show as decimal feet (175 cm = 5.7), while inches are
            // whole numbers (175 cm = 69).
            edtHeight.setText(String.format(Locale.getDefault(), "%.1f", height / 30.48f));
        } else if (heightUnit == 2) {
            edtHeight.setText(String.format(Locale.getDefault(), "%.0f", height / 2.54f));
        } else {
            edtHeight.setText(String.format(Locale.getDefault(), "%.0f", height));
        }
        // One weight label and one height label are marked selected to show the active units.
        mKg.setSelected(kg);
        mLbs.setSelected(!kg);
        mCm.setSelected(heightUnit == 0);
        mFt.setSelected(heightUnit == 1);
        mInc.setSelected(heightUnit == 2);
        mBmiCal.setText(String.format(Locale.getDefault(), "%.1f", bmi));
        bmiView.setBmi(bmi);
        // The status uses the same limits as BMIView's bands: below 18.5, below 25, below 30, then
        // the rest.
        if (bmi < 18.5f) {
            mBmiStatus.setText("Underweight");
        } else if (bmi < 25f) {
            mBmiStatus.setText("Healthy weight");
        } else if (bmi < 30f) {
            mBmiStatus.setText("Overweight");
        } else {
            mBmiStatus.setText("Obese");
        }
    }
}
