/*
 * Bottom-sheet dialog with a close button, inflated from dialog_sound_layout and given the
 * BottomSheetDialog style. onCreateDialog registers a SoundDialogShowListener that runs when the
 * dialog is shown. The shared WorkoutViewModel is fetched with H() as owner when the view is set
 * up, and is told the dialog is no longer showing on dismissal. Clicks reach onClick through
 * DialogSound_ViewBinding.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.loseweight.kickboxing.R;

import workout.WorkoutViewModel;

import listener.SoundDialogShowListener;

public class DialogSound extends BottomSheetDialogFragment  {


    public static final int DEFAULT_FLAG = 0;

    public WorkoutViewModel viewModel;


    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        N0(R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle args) {
        View view = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public void h0() {
        if (F0 != null && N()) {
            F0.setDismissMessage(null);
        }
        super.h0();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SoundDialogShowListener(this));
        return dialog;


    }

    @OnClick()
    public void onClick(View v){
        switch (v.getId()){
            // btn_close is the only id handled; any other id does nothing.
            case R.id.btn_close: {
                J0();
            }


        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // viewModel is assigned only in s0, so this relies on the view having been set up before
        // the dialog is dismissed.
        viewModel.setDialogShowing(false);
    }

    @Override
    public void s0(Bundle savedInstanceState, View view) {
        viewModel = new ViewModelProvider(H()).get(WorkoutViewModel.class);
    }
}
