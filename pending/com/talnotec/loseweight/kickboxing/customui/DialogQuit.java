/*
 * Confirmation dialog for leaving a workout, with both buttons handled in one onClick. It shares
 * the paused state through WorkoutViewModel, which is fetched with l0_2 on H() inside e0. Every
 * dismissal clears that paused flag in onDismiss, so onDismiss relies on e0 having run first.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.lifecycle.l0_2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;

import workout.WorkoutViewModel;

public class DialogQuit extends n_2 implements View.OnClickListener {

    public WorkoutViewModel viewModel;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        viewModel.setPaused(false);
    }

    @Override
    public final View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        // Fetched before ButterKnife wires the buttons, so onClick never sees viewModel unset.
        viewModel = new l0_2(H()).a(WorkoutViewModel.class);
        ButterKnife.a(view, this);
        return view;
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // "No" resumes the workout and closes the dialog; btn_quit ends it by closing the workout
        // screen.
        if (view.getId() == R.id.btn_no_quit) {
            // Cleared here before closing, and again by onDismiss when the dialog goes away.
            viewModel.setPaused(false);
            K0(false, false);
        } else if (view.getId() == R.id.btn_quit) {
            H().finish();
        }
    }
}
