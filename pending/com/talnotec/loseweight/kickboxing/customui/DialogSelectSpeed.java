/*
 * Full-screen dialog that loops the current exercise's video and lets the user pick a playback
 * speed from 0.6x to 1.6x with a number picker. The exercise comes from the EXERCISE_OBJECT entry
 * of A in onCreateDialog, and the view model, settings and a MediaPlayer are created in d0.
 * setupVideo() builds the video URI from the exercise, plays it at the saved speed and selects the
 * matching picker row. It runs when the view is set up, and again after a configuration change
 * re-inflates the layout into the same container. OK stores the picked speed under EXERCISE_SPEED,
 * and both buttons end by calling K0(false, false). Dismissal clears the view model's dialog flag
 * and releases the player.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;

import listener.SpeedChangeListener;

import workout.WorkoutViewModel;

import model.Exercise;

import data.AppSettings;

public class DialogSelectSpeed extends DialogFragment {



    /**
     * Labels and values are parallel arrays: picker index i shows speedLabels[i] and saves
     * speedValues[i], so the two must keep the same length and order.
     */
    public String[] speedLabels = new String[]{"0.6x", "0.7x", "0.8x", "0.9x","1.0x","1.1x","1.2x","1.3x","1.4x","1.5x","1.6x"};
    public float[] speedValues = new float[]{0.6F, 0.7F, 0.8F, 0.9F,1.0F,1.1F,1.2F,1.3F,1.4F,1.5F,1.6F};
    /**
     * This is the speed applied to the video once it is prepared; setupVideo() reloads it from the
     * settings.
     */
    public float speed = 1.0f;
    public Exercise exercise;
    public AppSettings prefs;
    public MediaPlayer mediaPlayer;
    public WorkoutViewModel viewModel;

    @BindView(R.id.npk_speed)
    public NumberPicker mSpeedNpk;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (A != null){
            exercise = A.getParcelable("EXERCISE_OBJECT");
        }

        return dialog;


    }

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        N0(R.style.full_screen_dialog);

        viewModel = new ViewModelProvider(H()).get(WorkoutViewModel.class);
        prefs = AppSettings.getInstance(J());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle args) {
        // Inflating into a fresh FrameLayout as root attaches the layout and returns the
        // FrameLayout itself. The returned container can therefore be cleared and refilled in
        // onConfigurationChanged.
        ViewGroup vg = new FrameLayout(H());
        vg.removeAllViewsInLayout();

        View v = inflater.inflate(R.layout.dialog_choose_speed, vg);
        ButterKnife.a(v, this);


        return vg;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Inflate the layout into the container you already have.
        Z = true;


        LayoutInflater inflater = LayoutInflater.from(H());
        ViewGroup vg = (ViewGroup) b0;
        vg.removeAllViewsInLayout();

        View v = inflater.inflate(R.layout.dialog_choose_speed, vg);
        ButterKnife.a(v, this);

        setupVideo();

    }

    public final void setupVideo(){
        // Looks up the raw resource named by exercise.video; Resources.getIdentifier returns 0
        // when no such resource exists.
        int id = J().getResources().getIdentifier("" + exercise.video, "raw", J().getPackageName());
        String videoUrl = "android.resource://" + J().getPackageName() + "/" + id;




        speed = prefs.getExerciseSpeed();

        mVideoView.setVideoURI(Uri.parse(videoUrl));
        // Playback speed can only be set once the player is prepared, and PlaybackParams exists
        // only from API 23 (M), so older devices play at normal speed.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }
        });

        mVideoView.setZOrderOnTop(false);
        mVideoView.start();

        mSpeedNpk.setMaxValue(speedLabels.length -1);
        mSpeedNpk.setMinValue(0);
        // If the saved speed equals no entry, for example 1.25, the index stays 0 and the picker
        // shows 0.6x. A saved 1.2 matches index 6. The comparison is exact float equality.
        int mNpkDefault = 0;
        float currentSpeed = prefs.getExerciseSpeed();
        for(int i = 0; i<speedValues.length; i++){
            if (currentSpeed == speedValues[i]){
                mNpkDefault = i;
                break;
            }
        }

        mSpeedNpk.setValue(mNpkDefault);
        // NumberPicker needs at least max - min + 1 labels, here 11, which matches the 0..10 range
        // set above.
        mSpeedNpk.setDisplayedValues(speedLabels);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so values change only by scrolling.
        mSpeedNpk.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);


        mSpeedNpk.setOnValueChangedListener(new SpeedChangeListener(this, videoUrl));
    }


    /**
     * Applies looping and the dialog's current speed to the given player, with the same API 23
     * check as the prepared listener in setupVideo().
     */
    public static void configurePlayer(DialogSelectSpeed dialogSelectSpeed, MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(dialogSelectSpeed.speed));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setDialogShowing(false);
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
    }

    @OnClick()
    public void onClick(View v){
        int id = v.getId();

        switch (id){
            case R.id.btn_ok: {
                // Stores the value at the picker's index; for example, index 4 saves 1.0. There is
                // no break, so after the commit control runs on into the cancel case and calls
                // K0(false, false).
                prefs.editor.putFloat("EXERCISE_SPEED", speedValues[mSpeedNpk.getValue()]);
                prefs.editor.commit();
            }
            case R.id.btn_cancel: {
                K0(false, false);
            }
        }
    }

    @Override
    public void q0() {
        super.q0();
        Dialog dialog = F0;
        if (dialog != null) {

            // Stretches the window over the whole screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
    }

    @Override
    public void s0(Bundle savedInstanceState, View view) {

        setupVideo();
    }




}
