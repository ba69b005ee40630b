/*
 * Lets the user pick a repetition count for one ExerciseAction read from the "ACTION" argument,
 * using a NumberPicker limited to 10–300 that starts at the action's reps. The host context must
 * implement ActionListener, which is checked in c0. OK closes the dialog and then hands the action
 * to that listener, while Cancel only closes it. The listener reference is dropped again in i0.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.n_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;

import model.ExerciseActions;

import listener.RepsChangeListener;

import util.AppSettings;

public class DialogEditWorkout extends n_2 {

    public ActionListener listener;
    public ExerciseActions.ExerciseAction action;
    @BindView(R.id.npk_reps_number)
    public NumberPicker numberPicker;

    @Override
    public final Dialog L0(Bundle savedInstanceState) {
        Dialog dialog = super.L0(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, so it comes right
        // after super.L0.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (A != null) {
            // Without "ACTION", action stays null and s0 fails on action.reps.
            action = A.getParcelable("ACTION");
        }
        AppSettings.getInstance(J());

        return dialog;
    }

    @Override
    public final View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                K0(false, false);
                break;

            // Both buttons go through the same K0 call. OK additionally notifies the listener
            // afterwards, passing the action instance read from the arguments.
            case R.id.btn_ok:
                K0(false, false);
                listener.onActionSelected(action);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void s0(Bundle savedInstanceState, View view) {
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        // The value is set after the bounds, so the starting reps are taken against the 10–300
        // range.
        numberPicker.setValue(action.reps);
        numberPicker.setOnValueChangedListener(new RepsChangeListener(this));
    }

    @Override
    public final void c0(Context context) {
        super.c0(context);
        // Attaching to a context that is not an ActionListener throws, so the OK branch can rely
        // on listener being set while attached.
        if (context instanceof ActionListener) {
            this.listener = (ActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
    }

    @Override
    public final void h0() {
        superOnDestroyView();
    }

    private void superOnDestroyView() {
        if (F0 != null && N())
            F0.setDismissMessage(null);
        super.h0();
    }

    @Override
    public final void i0() {
        superOnDetach();
    }

    private void superOnDetach() {
        super.i0();
        // Cleared after super.i0(), so the dialog keeps no reference to the context once it is
        // detached.
        this.listener = null;
    }

    /**
     * Interface for communication between Activity & Dialog
     */
    public interface ActionListener {
        void onActionSelected(ExerciseActions.ExerciseAction action);
    }
}
