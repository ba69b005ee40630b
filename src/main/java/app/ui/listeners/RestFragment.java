/*
 * Runs a timed pause in a workout: a countdown arc, a looping exercise video, labels for the
 * exercise and progress, skip and add-time controls and an optional ad slot. newInstance packs the
 * exercise, step, rest seconds and progress label into arguments that onCreate unpacks into
 * fields. onViewCreated loads the video and starts a countdown, and onResume then restarts it from
 * remainingTime through resume. The timer is built from this fragment and the seconds left. Skip
 * ends the pause by calling the host's onReady.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;
import model.Exercise;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

import app.dialog.ExerciseBottomSheetFragment;
import app.workout.listeners.WorkoutViewModel;

import ads.AdsManager;

import callbacks.NativeAdLoadedListener;

import config.RemoteConfigHelper;

import settings.SettingsStore;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.rest_progress)
    public ArcProgress mRestTimeProgress;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.txt_workout_count)
    public TextView mProgressCount;
    @BindView(R.id.txt_break)
    public TextView mBreak;

    @BindView(R.id.txt_skip)
    public TextView mSkip;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    /**
     * Set in onAttach from the host activity and cleared in onDestroyView, so skip checks it for
     * null before calling onReady.
     */
    public WorkoutListener listener;
    public Exercise exerciseObject;
    public ExerciseStep actionObject;
    /**
     * restTime is the arc's maximum and remainingTime the seconds still to count; both start
     * equal, and add-time raises both by 15 so the arc keeps its scale.
     */
    public int restTime;
    public int remainingTime;
    public String countText;
    public CountDownTimer countDownTimer;
    /**
     * Built in onViewCreated and reused by onConfigurationChanged, which reloads the video without
     * resolving the resource again.
     */
    public String videoUrl;
    public WorkoutViewModel viewModel;
    public SettingsStore settings;

    public RestFragment() {
    }

    public static RestFragment newInstance(Exercise exerciseObject, ExerciseStep actionObject, int rest, String count) {
        RestFragment restFragment = new RestFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", exerciseObject);
        bundle.putParcelable("action_object", actionObject);
        bundle.putInt("rest", rest);
        bundle.putString("count", count);
        restFragment.setArguments(bundle);
        return restFragment;
    }

    /**
     * The arc is reset from the fields, not from defaultTime, while the timer runs for defaultTime
     * seconds, so 20 gives a 20000 ms timer. Any running timer is cancelled first so the old one
     * does not keep ticking alongside the new one.
     */
    public final void startCountDown(int defaultTime) {
        mRestTimeProgress.setMax(restTime);
        mRestTimeProgress.setProgress(remainingTime);
        mRestTimeProgress.setSuffixText("\"");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new WorkoutCountDownTimer(this, defaultTime * 1000L);
        countDownTimer.start();
    }

    public final void setupVideo() {
        startCountDown(remainingTime);
        // The video is a raw resource found by the name in exerciseObject.video; getIdentifier
        // yields 0 when no such resource exists, and the URI is built from that id either way.
        final int ved = getContext().getResources().getIdentifier("" + exerciseObject.video, "raw", getContext().getPackageName());
        videoUrl = "android.resource://" + getContext().getPackageName() + "/" + ved;
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new VideoPreparedWithFragmentListener(0, this));
        mVideoView.start();
        mExerciseName.setText(exerciseObject.name);
        mExerciseCount.setText("x" + actionObject.duration + exerciseObject.unit);
        mProgressCount.setText(countText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement WorkoutListener; any other host fails at attach time
        // with a RuntimeException.
        if (context instanceof WorkoutListener) {
            listener = (WorkoutListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model comes from the activity's ViewModelProvider, so it is the same instance
        // that other components of that activity get.
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        if (getArguments() != null) {
            exerciseObject = getArguments().getParcelable("exercise_object");
            actionObject = getArguments().getParcelable("action_object");
            restTime = getArguments().getInt("rest");
            remainingTime = restTime;
            countText = getArguments().getString("count");
        }

        settings = new SettingsStore(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated into a FrameLayout created here, and that frame is returned as
        // the fragment's view; onConfigurationChanged later clears and refills this same frame
        // through getView.
        FrameLayout frameLayout = new FrameLayout(requireActivity());
        frameLayout.removeAllViewsInLayout();
        // With a root given, inflate attaches the layout to the frame and returns the frame
        // itself, so ButterKnife binds against the frame.
        View inflate = layoutInflater.inflate(R.layout.fragment_rest, frameLayout);
        ButterKnife.bind(this, inflate);
        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
        // The null check covers a video view that was never bound; releasing here ties the
        // player's lifetime to the view.
        if (mVideoView != null) {
            mVideoView.releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    /** Restarts the countdown from the time left and the looping video, after a pause too. */
    public void resume() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The video is paused before its URI is set again, and the prepared listener is given 0
        // here where onViewCreated passes 1.
        mVideoView.pause();
        startCountDown(remainingTime);
        final int ved = getContext().getResources().getIdentifier("" + exerciseObject.video, "raw", getContext().getPackageName());
        videoUrl = "android.resource://" + getContext().getPackageName() + "/" + ved;
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new VideoPreparedListener(0));
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.txt_exercise_name, R.id.txt_skip, R.id.txt_add_time})
    @Override
    public void onClick(View view) {
        Exercise exercise;
        switch (view.getId()) {
            case R.id.txt_add_time:
                // Adding time raises the maximum and the remainder together: restTime 30 with 10
                // left becomes 45 with 25 left, and a fresh 25 s timer replaces the old one.
                restTime += 15;
                remainingTime += 15;
                startCountDown(remainingTime);
                break;
            case R.id.txt_skip:
                // The timer is cancelled and dropped before onReady so it stops ticking once the
                // pause is skipped; resume and startCountDown both handle a null timer.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (listener != null) {
                    listener.onReady();
                }
                break;
            case R.id.txt_exercise_name:
                // The workout is paused before the how-to sheet opens; its dismissal resumes it.
                viewModel.setPaused(true);
                exercise = exerciseObject;
                ExerciseBottomSheetFragment dialogDemoWorkout = new ExerciseBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXERCISE_OBJECT", exercise);
                dialogDemoWorkout.setArguments(bundle);
                dialogDemoWorkout.show(getParentFragmentManager(), "demo");
                break;
        }
    }

    /**
     * The layout is re-inflated into the same root and rebound so the layout for the new
     * orientation is used. The timer keeps running, and the arc and labels are refreshed from the
     * saved values.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup viewGroup = (ViewGroup) getView();
        viewGroup.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_rest, viewGroup);
        // Binding runs again because the views bound earlier were removed with the old layout.
        ButterKnife.bind(this, view);
        mExerciseName.setText(exerciseObject.name);
        mExerciseCount.setText("x" + actionObject.duration + exerciseObject.unit);
        mProgressCount.setText(countText);
        // The arguments are checked rather than restTime, because onViewCreated has already
        // changed restTime from 123 to 16.
        if (getArguments() != null && getArguments().getInt("rest") == 123) {
            mBreak.setText(getString(R.string.txt_ready_to_go));
        }
        mRestTimeProgress.setMax(restTime);
        mRestTimeProgress.setProgress(remainingTime);
        mRestTimeProgress.setSuffixText("\"");

        mVideoView.setVideoURI(Uri.parse(videoUrl));
        // The prepared listener loops the video and, on API 23 (M) and later, applies the playback
        // speed from settings; older versions skip the speed step.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mp.setPlaybackParams(new PlaybackParams().setSpeed(settings.getPlaybackSpeed()));
        });
        mVideoView.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final int ved = getContext().getResources().getIdentifier("" + exerciseObject.video, "raw", getContext().getPackageName());
        videoUrl = "android.resource://" + getContext().getPackageName() + "/" + ved;
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new VideoPreparedListener(1));
        mVideoView.start();

        mExerciseName.setText(exerciseObject.name);
        mExerciseCount.setText("x" + actionObject.duration + exerciseObject.unit);
        mProgressCount.setText(countText);

        int countDownTime = restTime;
        // A rest time of 123 marks the "ready to go" countdown before the workout
        if (restTime == 123) {
            mBreak.setText(getString(R.string.txt_ready_to_go));
            // The arc gets a maximum of 16 but starts at 15, so the 15 s countdown begins with the
            // arc just short of full.
            restTime = 16;
            countDownTime = 15;
            remainingTime = 15;
        }
        // onResume follows in the fragment lifecycle and calls resume, which cancels this timer
        // and starts another from remainingTime.
        startCountDown(countDownTime);



        // Ads show only when settings allow them; the remote flag banner_rest picks the banner and
        // native_rest the native ad, with banner_rest checked first, and otherwise both slots are
        // hidden.
        if (settings.isAdsEnabled() && settings.isAdsAvailable()) {
            if (RemoteConfigHelper.getInstance().isEnabled("banner_rest")) {
                layoutAdNative.setVisibility(View.GONE);
                try {
                    // The banner also needs the general banner flag; if that flag is off, no
                    // banner ad is requested.
                    if (settings.isAdsEnabled() && settings.isAdsAvailable() && RemoteConfigHelper.getInstance().isEnabled("banner")) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdBanner.loadAd(adRequest);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (RemoteConfigHelper.getInstance().isEnabled("native_rest")) {
                mAdBanner.setVisibility(View.GONE);
                int id = R.layout.custom_native_admob_medium;
                // Landscape uses the small native layout, portrait the medium one.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    id = R.layout.custom_native_small;
                }

                // The ad view is inflated with no parent; NativeAdLoadedListener receives it
                // together with this fragment.
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(requireContext()).inflate(id, null);

                layoutAdNative.setVisibility(View.VISIBLE);
                AdsManager.getInstance().loadNativeAd(requireActivity(),
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003",
                        new NativeAdLoadedListener(this, nativeAdView));
            } else {
                layoutAdNative.setVisibility(View.GONE);
                mAdBanner.setVisibility(View.GONE);
            }
        } else {
            layoutAdNative.setVisibility(View.GONE);
            mAdBanner.setVisibility(View.GONE);
        }
        // The gradient runs from x 0 to 200 and down one text height, with the three colour stops
        // spread evenly because positions is null; CLAMP repeats the edge colours past 200.
        Shader textShader = new LinearGradient(0, 0, 200f, mSkip.getTextSize(),
                new int[]{
                        Color.parseColor("#038C09"),
                        Color.parseColor("#4CAF50"),
                        Color.parseColor("#8BC34A")},
                null, Shader.TileMode.CLAMP);
        mSkip.getPaint().setShader(textShader);

    }
}
