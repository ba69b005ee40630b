/*
 * Runs one exercise screen. It reads the exercise and action from the arguments, builds a URI for
 * a bundled raw video and loops that clip at the speed taken from mSettings.l(). Exercises whose
 * mExercise.v contains "s" count down seconds; all others count repetitions. The countdown state
 * in mRemaining and mTotalSeconds is shared by startCountDown, the add-time button and the bottom
 * progress bar. cancelTimers runs before a new timer starts and before navigation. The host
 * context must implement ReadyListener, and progress, step changes, completion and next/previous
 * requests go out through it.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.l0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;
import com.talnotec.loseweight.kickboxing.customui.DialogDemoWorkout;
import com.talnotec.loseweight.kickboxing.customui.DialogSelectSpeed;
import com.talnotec.loseweight.kickboxing.customui.DialogSound;
import com.talnotec.loseweight.kickboxing.customui.PauseDialog;

import java.util.ArrayList;

import oe.WorkoutViewModel;

import ue.AutoNextListener;
import ue.CountCompletionListener;

import ve.Exercise;
import ve.ExerciseActions.ExerciseAction;

import ze.AppSettings;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class ReadyFragment extends q_2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;

    @BindView(R.id.txt_speed)
    public TextView mSpeed;

    @BindView(R.id.txt_workout_count_down)
    public TextView mWorkoutCountDown;

    @BindView(R.id.pb_bottom)
    public ProgressBar mBottomProgressBar;

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    @BindView(R.id.txt_count_down)
    public TextView mCountDownText;

    @BindView(R.id.ready_count_layout)
    public View mReadyCountLayout;

    @BindView(R.id.img_done_exercise)
    public View mDone;

    @BindView(R.id.img_previous)
    public ImageView mPrevious;

    @BindView(R.id.img_next)
    public ImageView mNext;

    @BindView(R.id.txt_add_time)
    public TextView mAddTime;

    @BindView(R.id.auto_next)
    public Switch mAutoNext;

    // mRemaining and mTotalSeconds are whole seconds in timed mode. mProgress is the exercise's
    // index in the workout and mTotal is the exercise count; together they drive the previous/next
    // buttons and the pause dialog label.
    public int mTotal, mProgress, mTotalSeconds, mRemaining, mElapsedTime;
    public Exercise mExercise;
    public ExerciseAction mAction;
    public CountDownTimer mCountDownTimer;
    public Handler mHandler;
    public Runnable mRunnable;
    public WorkoutViewModel mViewModel;
    public String mVideoUri;
    public AppSettings mSettings;
    public ArrayList mPlaylist;
    // Set in c0 and cleared in i0, so every call through it is guarded by a null check.
    public ReadyListener mListener;

    // Applies the configured speed and turns looping off. PlaybackParams needs API 23, so older
    // devices play at normal rate.
    public static void configurePlayer(ReadyFragment readyFragment, MediaPlayer mediaPlayer) {
        if (Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.mSettings.l()));
        }
        mediaPlayer.setLooping(false);
    }

    // Example: mTotalSeconds 30 and mRemaining 30 give a bar max of 30000 and progress 0. After
    // adding time, mTotalSeconds 45 and mRemaining 25 give 20000 of 45000.
    public final void startCountDown(int timeLeftInSeconds) {
        // Stops any running timer first so two timers never write mRemaining at the same time.
        cancelTimers();
        mBottomProgressBar.setMax(mTotalSeconds * 1000);
        mBottomProgressBar.setProgress((mTotalSeconds - mRemaining) * 1000);
        // Ticks every 10 ms so the bar moves smoothly, while the text and listener updates below
        // happen only once per whole second.
        mCountDownTimer = new CountDownTimer(timeLeftInSeconds * 1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: millisUntilFinished 12340 becomes 12. The block runs only when that
                // second value differs from the last one stored.
                if (mRemaining != (int) millisUntilFinished / 1000) {
                    mRemaining = (int) millisUntilFinished / 1000;
                    // Hours are dropped by the modulo, so 125 seconds shows as "02:05".
                    int minutes = mRemaining % 3600 / 60;
                    int seconds = mRemaining % 60;
                    String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
                    mWorkoutCountDown.setText(timeLeftFormatted);
                    // Fraction of the exercise elapsed: 30 total and 12 remaining give 0.6.
                    float result = (float) (mTotalSeconds - mRemaining) / (float) mTotalSeconds;
                    if (mListener != null) {
                        mListener.onProgress(result);
                        mListener.onStepChanged(mRemaining);
                    }
                }
                // Measured in milliseconds against the max set in startCountDown, so a countdown
                // resumed from mRemaining starts the bar at the time already elapsed.
                mBottomProgressBar.setProgress((int) (mTotalSeconds * 1000 - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Forces the final state, because the last tick can land while a second still
                // remains.
                mRemaining = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(mTotalSeconds * 1000);
                if (mListener != null)
                    mListener.onExerciseDone();
            }
        }.start();

    }

    @SuppressLint("SetTextI18n")
    public final void updateExerciseView() {
        mSpeed.setText("" +
                mSettings.l() + "x");
        String value = mExercise.w + "  x" + mAction.v + mExercise.v;
        mExerciseName.setText(value);
        mCountDownText.setVisibility(View.INVISIBLE);
        // Timed exercises count down seconds, the others count repetitions
        if (mExercise.v.contains("s")) {
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(mVideoUri));
            mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= 23) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
                }
            });
            mVideoView.start();
            startCountDown(mRemaining);
        } else {
            if (!mSettings.p()) {
                mVideoView.setVideoURI(Uri.parse(mVideoUri));
                mVideoView.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.setLooping(true);
                    if (Build.VERSION.SDK_INT >= 23) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
                    }
                });
                mVideoView.setOnCompletionListener(null);
            } else {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(mVideoUri));
                mVideoView.setOnPreparedListener(mediaPlayer -> {
                    if (Build.VERSION.SDK_INT >= 23) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
                    }
                    mediaPlayer.setLooping(false);
                });
                // In repetition mode the bar max is the repetition count rather than milliseconds.
                mBottomProgressBar.setMax(mAction.v);
                mVideoView.setOnCompletionListener(new CountCompletionListener(this));
                // Shown as mRemaining + 1 over mAction.v: mRemaining 2 with mAction.v 10 gives
                // "3/10".
                mWorkoutCountDown.setText("" + (mRemaining + 1) + "/" + mAction.v);
                mBottomProgressBar.setProgress(mRemaining + 1);
                if (mListener != null)
                    mListener.onStepChanged(mRemaining + 1);
            }
            mVideoView.start();
        }
    }

    // Nulls the fields after cancelling, so repeated calls do nothing. The handler loses both its
    // what-0 messages and the stored runnable.
    public final void cancelTimers() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
    }

    @Override
    public final void c0(Context context) {
        super.c0(context);
        if (context instanceof ReadyListener) {
            mListener = (ReadyListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        if (A != null) {
            mExercise = A.getParcelable("exercise_object");
            mAction = A.getParcelable("action_object");
            mProgress = A.getInt("progress");
            mTotal = A.getInt("total");
        }
        E0(false);
        mViewModel = new l0_2(H()).a(WorkoutViewModel.class);

        // Looks up the raw resource named by mExercise.u. getIdentifier returns 0 when no resource
        // matches, which yields a URI ending in "/0".
        @SuppressLint("DiscouragedApi") int identifier = J().getResources().getIdentifier("" + mExercise.u, "raw", J().getPackageName());

        mVideoUri = "android.resource://" + J().getPackageName() + "/" + identifier;
        mSettings = new AppSettings(J());
        mSettings.m();
        mPlaylist = FitnessApplication.a(J()).u.f();
    }

    @Override
    public final View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int resource = R.layout.fragment_ready;
        ViewGroup mRootView = new FrameLayout(H());
        mRootView.removeAllViewsInLayout();
        View view = inflater.inflate(resource, mRootView);
        // Binds the @BindView fields and the @OnClick handler to this instance.
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public final void i0() {
        Z = true;
        mListener = null;
        if (mVideoView != null) {
            mVideoView.d();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        mSettings.c.putBoolean("IS_AUTO_NEXT", isChecked);
        // commit writes synchronously, so the preference is stored before playback is
        // reconfigured.
        mSettings.c.commit();
        if (mExercise.v.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(mVideoUri));
            mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= 23) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
                }
            });
            mVideoView.start();
            startCountDown(mRemaining);
            return;
        }
        if (isChecked) {
            mAddTime.setVisibility(View.GONE);
            mDone.setVisibility(View.GONE);
            mVideoView.setVideoURI(Uri.parse(mVideoUri));
            mVideoView.setOnPreparedListener(mediaPlayer -> {
                if (Build.VERSION.SDK_INT >= 23) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
                }
                mediaPlayer.setLooping(false);
            });
            mBottomProgressBar.setMax(mAction.v);
            mVideoView.setOnCompletionListener(new AutoNextListener(this));
            if (mListener != null)
                mListener.onCounterUpdate(""+(mRemaining+1));
        } else {
            mDone.setVisibility(View.VISIBLE);
            mBottomProgressBar.setProgress(0);
            mVideoView.setVideoURI(Uri.parse(mVideoUri));
            mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= 23) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
                }
            });
            mVideoView.setOnCompletionListener(null);
        }
        mVideoView.start();
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        n_2 fragment = null;
        String tag = null;
        switch (view.getId()) {
            case R.id.img_done_exercise:
                cancelTimers();
                if (mListener != null) {
                    mListener.onExerciseDone();
                    return;
                }
                return;
            case R.id.img_next:
                cancelTimers();
                if (mListener != null) {
                    mListener.onNext();
                    return;
                }
                return;

            case R.id.img_previous:
                cancelTimers();
                if (mListener != null) {
                    mListener.onPrevious();
                    return;
                }
                return;
            case R.id.txt_exercise_name:
                mViewModel.e(true);
                Exercise exercise = mExercise;
                fragment = new DialogDemoWorkout();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                fragment.C0(args);
                tag = "demo";
                break;
            case R.id.img_setting:
                mViewModel.e(true);
                fragment = new DialogSound();
                tag = "sound_settings";
                break;
            case R.id.txt_speed:
                mViewModel.e(true);
                exercise = mExercise;
                fragment = new DialogSelectSpeed();
                Bundle arg = new Bundle();
                arg.putParcelable("EXERCISE_OBJECT", exercise);
                fragment.C0(arg);
                tag = "speed";
                break;

            case R.id.img_pause:
                mViewModel.e(true);
                exercise = mExercise;

                PauseDialog pause = new PauseDialog();
                Bundle argument = new Bundle();
                argument.putParcelable("EXERCISE", exercise);
                argument.putParcelable("action_object", mAction);
                // 1-based position: mProgress 2 with mTotal 10 puts "3/10" after the string
                // resource.
                int curIndex = mProgress + 1;
                String next = (O(R.string.txt_next_of_exercise) + " " + curIndex + "/" + mTotal);

                argument.putString("progress", next);
                pause.C0(argument);
                // Shown here directly because fragment stays null in this case, so the shared show
                // step after the switch is skipped.
                pause.P0(L(), "Pause");

                break;
            case R.id.txt_add_time:
                cancelTimers();
                // Both values grow together so the bar max and the elapsed fraction stay
                // consistent. With 10 of 30 seconds left, the result is 25 of 45, and 20 seconds
                // still count as elapsed.
                mRemaining += 15;
                mTotalSeconds += 15;
                startCountDown(mRemaining);
                break;
            case R.id.img_rotate:
                // Toggle between landscape and portrait
                H().setRequestedOrientation(H().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
        if (fragment != null) {
            fragment.P0(L(), tag);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Z = true;
        LayoutInflater inflater = LayoutInflater.from(H());
        ((ViewGroup) b0).removeAllViewsInLayout();
        ButterKnife.a(inflater.inflate(R.layout.fragment_ready, (ViewGroup) b0), this);

        mAutoNext.setChecked(mSettings.p());
        mAutoNext.setOnCheckedChangeListener(this);
        String value = mExercise.w + "  x" + mAction.v + mExercise.v;
        mExerciseName.setText(value);
        mSpeed.setText("" +
                mSettings.l() + "x");
        mVideoView.setVideoURI(Uri.parse(mVideoUri));
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= 23) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
            }
        });
        mBottomProgressBar.setProgress(0);
        mCountDownText.setVisibility(View.GONE);
        if (mExercise.v.contains("s")) {
            // In timed mode the bar max is in milliseconds, matching startCountDown's units.
            mBottomProgressBar.setMax(mAction.v * 1000);
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int workoutTimeMinutes = mAction.v / 60;
            int workoutTimeSeconds = mRemaining % 60;
            String countText = String.format("%02d:%02d", workoutTimeMinutes, workoutTimeSeconds);
            mWorkoutCountDown.setText(countText);
        } else {
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + mAction.v);
            if (mSettings.p()) {
                mDone.setVisibility(View.GONE);
            } else {
                mDone.setVisibility(View.VISIBLE);
            }

        }
        mVideoView.start();
        // There is nothing before the first exercise, so the previous button is dimmed and
        // disabled.
        if (mProgress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void s0(Bundle savedInstanceState, View view) {
        // The checked state is set before the listener is attached at the end, so this call does
        // not trigger onCheckedChanged.
        mAutoNext.setChecked(mSettings.p());
        String value = mExercise.w + "  x" + mAction.v + mExercise.v;
        mExerciseName.setText(value);
        mTotalSeconds = mRemaining = mAction.v;
        mSpeed.setText("" +
                mSettings.l() + "x");
        mBottomProgressBar.setProgress(0);

        if (mExercise.v.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int workoutTimeMinutes = mAction.v / 60;
            int workoutTimeSeconds = mRemaining % 60;
            String countText = String.format("%02d:%02d", workoutTimeMinutes, workoutTimeSeconds);
            mWorkoutCountDown.setText(countText);
        } else {
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + mAction.v);
            if (mSettings.p()) {
                mDone.setVisibility(View.GONE);
            } else {
                mDone.setVisibility(View.VISIBLE);
            }
        }
        mVideoView.setVideoURI(Uri.parse(mVideoUri));
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= 23) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSettings.l()));
            }
        });
        mVideoView.start();
        // mElapsedTime is reset before ReadyCountDownTimer starts.
        mElapsedTime = 0;
        mCountDownText.setVisibility(View.VISIBLE);
        mCountDownTimer = new ReadyCountDownTimer(this);
        mCountDownTimer.start();

        if (mProgress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else if (mProgress > 0 && mProgress < mTotal - 1) {
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1.0f);
            mNext.setEnabled(true);
            mNext.setAlpha(1.0f);
        }
        // Attached last so only user toggles reach onCheckedChanged.
        mAutoNext.setOnCheckedChangeListener(this);
    }

    // Callbacks from the fragment to its host. onProgress receives the elapsed fraction from 0 to
    // 1, and onStepChanged receives the value shown as seconds or as the current repetition.
    public interface ReadyListener {
        void onNext();
        void onPrevious();
        void onExerciseDone();
        void onProgress(float time);
        void onCounterUpdate(String text);
        void onStepChanged(int remaining);
    }
}
