/*
 * Dialog for entering body weight and height, with unit toggles for kg or lbs and for cm, ft or
 * in. Tapping a unit saves the choice in AppSettings and calls refreshValues(), which recolors the
 * toggles and reloads both fields in the chosen units. Enter first checks both values after
 * converting them to kg and cm. It then saves the weight in kg and the height as typed, asks the
 * BMI fragment to update, and queues a WeightHistory record on the database executor. Finally it
 * notifies the host listener and calls K0(false, false). The host must implement
 * BMIFragment.OnFragmentInteractionListener, or onAttach throws.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import tasks.BackgroundTask;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.fragment.BMIFragment;
import com.talnotec.loseweight.kickboxing.utils.UserDatabase;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import model.WeightHistory;

import data.AppSettings;

import weight.WeightViewModel;

public class DialogWeight extends DialogFragment {


    @BindView(R.id.txt_kg)
    public TextView mKg;
    @BindView(R.id.txt_lbs)
    public TextView mLbs;
    @BindView(R.id.edt_weight)
    public EditText edtWeight;

    @BindView(R.id.txt_cm)
    public TextView mCm;
    @BindView(R.id.txt_inc)
    public TextView mInc;
    @BindView(R.id.txt_ft)
    public TextView mFt;
    @BindView(R.id.edt_height)
    public EditText edtHeight;

    public WeightViewModel viewModel;
    /**
     * Assigned only in refreshValues(), which s0 calls, so onClick depends on the view having been
     * set up first.
     */
    public AppSettings prefs;
    public BMIFragment.OnFragmentInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BMIFragment.OnFragmentInteractionListener) {
            listener = (BMIFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        E0(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle args) {
        View view = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.a(view, this);
        // ViewModelProvider returns the same WeightViewModel instance to any other code that uses
        // the same owner, H().
        viewModel = new ViewModelProvider(H()).get(WeightViewModel.class);

        return view;
    }

    @OnClick()
    public void onClick(View v){
        int id = v.getId();
        boolean valid;

        switch (id){
            case R.id.txt_kg: {
                prefs.setWeightInKg(true);
                refreshValues();
                break;
            }
            case R.id.txt_lbs: {
                prefs.setWeightInKg(false);
                refreshValues();
                break;
            }
            case R.id.txt_cm: {
                // Height units are 0 for centimetres, 1 for feet and 2 for inches, matching the
                // conversions in the enter case and the highlights in refreshValues().
                prefs.setHeightUnit(0);
                refreshValues();
                break;
            }
            case R.id.txt_ft: {
                prefs.setHeightUnit(1);
                refreshValues();
                break;
            }
            case R.id.txt_inc: {
                prefs.setHeightUnit(2);
                refreshValues();
                break;
            }

            case R.id.btn_cancel_weight: {
                K0(false, false);
                break;
            }

            case R.id.btn_enter_weight: {
                valid = true;
                try {
                    // An empty field, or text that Float.valueOf cannot parse, counts as invalid
                    // and stops the save with a toast.
                    if (edtWeight.getText().toString().isEmpty()) {
                        valid = false;
                    } else {
                        float currentWeight = Float.valueOf(edtWeight.getText().toString());
                        if (!prefs.isWeightInKg()) {
                            // Pounds are converted to kg before the range check, so 150 lbs
                            // becomes about 68.0 kg. Only 15 to 500 kg passes.
                            currentWeight = (float) (currentWeight * 0.453592);
                        }
                        if (currentWeight < 15 || currentWeight > 500) {
                            valid = false;
                        }
                    }
                }catch (NumberFormatException e){
                    valid = false;
                }
                if (!valid){
                    Toast.makeText(H(), "Invalid weight", Toast.LENGTH_SHORT).show();
                    return;
                }

                valid = true;
                try {
                    if (edtHeight.getText().toString().isEmpty()) {
                        valid = false;
                    } else {
                        float currentHeight = Float.valueOf(edtHeight.getText().toString());
                        if (prefs.getHeightUnit() == 1) {
                            // Feet and inches are converted to cm for the check, so 5.5 ft becomes
                            // 167.64 cm. Only 80 to 250 cm passes. Unit 0 is already taken as cm.
                            currentHeight = (float) (currentHeight * 30.48);
                        } else if (prefs.getHeightUnit() == 2) {
                            currentHeight = (float) (currentHeight * 2.54);
                        }
                        if (currentHeight < 80 || currentHeight > 250) {
                            valid = false;
                        }
                    }
                }catch (NumberFormatException e){
                    valid = false;
                }
                if (!valid){
                    Toast.makeText(H(), "Invalid height", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is parsed again here; the checks above have already shown that it
                // parses.
                float enteredWeight = Float.valueOf(edtWeight.getText().toString());
                // Weight is stored in kilograms
                prefs.editor.putFloat("CURRENT_WEIGHT", !prefs.isWeightInKg() ? enteredWeight * 0.45359236F : enteredWeight);
                // commit() writes the settings synchronously, before the BMI update and the
                // history record that follow.
                prefs.editor.commit();
                // The height is passed as typed, in whatever unit is selected, not as the cm value
                // used for the check.
                prefs.setHeight(Float.valueOf(edtHeight.getText().toString()));
                ((BMIFragment) H().z0().F("BMI_FRAGMENT")).updateBmi();

                WeightHistory history = new WeightHistory();

                // Gives whole days since the epoch: toDays divides the millisecond time by
                // 86,400,000 and drops the fraction, counting in UTC.
                history.day = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                history.weight = prefs.getCurrentWeight();
                // Falls back to 175 when no CURRENT_HEIGHT is stored.
                history.height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175.0F);
                // The record is handed to the database executor, off the calling thread, as a
                // BackgroundTask built with 2, the view model's repository and the record.
                UserDatabase.databaseExecutor.execute(new BackgroundTask(2, viewModel.repository, history));

                // listener is null after i0 runs, and then no callback is made.
                if (listener != null) {
                    listener.onWeightUpdated();
                }

                K0(false, false);
                break;
            }

        }
    }

    @SuppressLint("DefaultLocale")
    public final void refreshValues(){
        // prefs is replaced with a new AppSettings on every call.
        prefs = new AppSettings(H());
        if (prefs.isWeightInKg()){
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        }else {
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }

        // A height unit other than 0, 1 or 2 leaves all three toggles as they were.
        switch (prefs.getHeightUnit()){
            case 0: {
                mCm.setBackgroundResource(R.color.colorWorkout);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.Gray);
                break;
            }

            case 1: {
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.colorWorkout);
                break;
            }

            case 2: {
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.colorWorkout);
                mFt.setBackgroundResource(R.color.Gray);
                break;
            }
        }


        // %.1f follows the default locale, which may use a decimal comma. Replacing it with a dot
        // keeps the text parseable by Float.valueOf on enter, so 68,0 becomes 68.0.
        String weightFormat  = String.format("%.1f", prefs.getDisplayWeight() ).replace(",", ".");
        edtWeight.setText(weightFormat);

        String heightFormat  = String.format("%.1f", prefs.getDisplayHeight() ).replace(",", ".");
        edtHeight.setText(heightFormat);

    }

    @Override
    public void h0() {
        if (F0 != null && N()) {
            F0.setDismissMessage(null);
        }
        super.h0();
    }

    @Override
    public void i0() {
        super.i0();
        // Cleared so that the null check in onClick skips the callback from then on.
        listener = null;
    }

    @Override
    public void q0() {
        super.q0();
        Dialog dialog = F0;
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width, height of the content, and a transparent window background behind the
            // layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }



    }

    @Override
    public void s0(Bundle savedInstanceState, View view) {

        refreshValues();
    }




}
