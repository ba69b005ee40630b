/*
 * Shows an exercise demo in a bottom-sheet dialog. The Exercise is read from the "EXERCISE_OBJECT"
 * argument in L0, and s0 turns its video field into an android.resource URI, starts playback and
 * fills in the name and description. configureBottomSheet sets the sheet to 90% of the display
 * height and installs SheetCallback. onConfigurationChanged repeats that sizing, inflates the
 * layout again into the existing root, rebinds the views and restarts the stored videoUri. The
 * WorkoutViewModel is fetched in d0, and its paused flag is cleared on every dismissal.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.l0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.b_2;
import com.google.android.material.bottomsheet.c_2;
import com.talnotec.loseweight.kickboxing.R;

import workout.LoopVideoListener;
import workout.WorkoutViewModel;

import model.Exercise;

import listener.DemoPreparedListener;
import listener.DemoShowListener;

public class DialogDemoWorkout extends c_2 implements View.OnClickListener {

    /**
     * Read from the arguments in L0. Both s0 and onConfigurationChanged dereference it, so the
     * "EXERCISE_OBJECT" argument must be present.
     */
    public Exercise exercise;

    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_description)
    public TextView mExerciseDescription;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    public WorkoutViewModel viewModel;
    /**
     * Kept so that onConfigurationChanged can restart the same video without resolving the
     * resource id again.
     */
    public String videoUri;
    /**
     * Must be set before onConfigurationChanged runs, because configureBottomSheet calls
     * findViewById on it straight away.
     */
    public b_2 bottomSheetDialog;

    @Override
    public final void s0(Bundle savedInstanceState, View view) {
        // Get raw video id
        String raw = "";
        // getIdentifier looks up a raw resource by the name built from exercise.video. If no such
        // resource exists it returns 0, and the URI below then ends in /0.
        int resId = J().getResources().getIdentifier(raw + exercise.video, "raw", J().getPackageName());

        videoUri = "android.resource://" + J().getPackageName() + "/" + resId;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new LoopVideoListener(1));
        mVideoView.start();

        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
    }


    @Override
    public final Dialog L0(Bundle savedInstanceState) {
        Dialog dialog = super.L0(savedInstanceState);
        // Without arguments, exercise stays unset and s0 fails on exercise.video.
        if (A != null) {
            exercise = A.getParcelable("EXERCISE_OBJECT");
        }

        // DemoShowListener receives this instance. Its work runs when the dialog is shown, after
        // L0 has returned.
        dialog.setOnShowListener(new DemoShowListener(this));

        return dialog;
    }

    public final void configureBottomSheet(b_2 dialog) {
        // The dialog must already contain the design_bottom_sheet frame, because its
        // BottomSheetBehavior is read from it through w.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.w(bottomSheet);
        SheetCallback sheetCallback = new SheetCallback(behavior);
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // U is emptied before SheetCallback is added, so after these two lines SheetCallback is
        // its only entry. The warning above is logged on every call.
        behavior.U.clear();
        behavior.U.add(sheetCallback);

        int windowHeight;
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) J()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The value is 90% of the display height, truncated. For example, a 2000 px display gives
        // (int)(2000 * 0.9f) = 1800 px.
        windowHeight = (int) (displayMetrics.heightPixels * 0.9f);

        // When the sheet has no layout params, the height is skipped and the null params are set
        // back unchanged.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // STATE_EXPANDED is passed to E last, after the new height is in place.
        behavior.E(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        N0(R.style.BottomSheetDialog);
        // Fetched through l0_2 on H(), the same way DialogQuit does it. onDismiss depends on this
        // being set.
        viewModel = new l0_2(H()).a(WorkoutViewModel.class);
    }

    @Override
    public final View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Remove all previous child
        ViewGroup llContainer = new FrameLayout(H());
        // A fresh FrameLayout is created on every call and becomes the returned root. The
        // container argument is not used.
        llContainer.removeAllViewsInLayout();

        // Re-inflate to this view group
        View view = inflater.inflate(R.layout.dialog_demo_layout, llContainer);
        // inflate with a root attaches the layout to llContainer and returns llContainer, so
        // ButterKnife binds against the frame. Binding has to come before mVideoView is used
        // below.
        ButterKnife.a(view, this);

        // Request new vdo dim
        mVideoView.updateVideoSize();
        mVideoView.requestLayout();

        return llContainer;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // --> recreate all elements
        // Configure dialog again on Screen Changed

        configureBottomSheet(bottomSheetDialog);

        // Recreate view
        LayoutInflater inflater = LayoutInflater.from(H());
        // b0 is cast to ViewGroup and emptied, so the old views are dropped and every bound field
        // has to be rebound to the newly inflated ones.
        ViewGroup llContainer = (ViewGroup) b0;
        llContainer.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.dialog_demo_layout, llContainer);

        // Re bind view
        ButterKnife.a(view, this);
        mVideoView.updateVideoSize();
        mVideoView.requestLayout();

        // Reuses the URI built in s0 instead of resolving the resource again.
        String path = videoUri;
        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnPreparedListener(new DemoPreparedListener());
        mVideoView.start();

        // Set Data
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Only btn_close is handled. Clicks from any other view are ignored.
        if (view.getId() == R.id.btn_close) {
            J0();
        }
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismissal, whatever closed the dialog.
        viewModel.setPaused(false);
    }

    @Override
    public final void q0() {
        super.q0();

        Dialog dialog = F0;

        // F0 may be null, so the transparent window background is applied only when it is set.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void h0() {
        superOnDestroyView();
    }


    private void superOnDestroyView() {
        // When F0 is set and N() is true, its dismiss message is cleared so no Message is sent on
        // a later dismiss. super.h0() runs in every case.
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
    }
}
