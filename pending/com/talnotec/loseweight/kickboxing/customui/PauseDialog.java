/*
 * Shows a full-screen pause screen during a workout, built on DialogFragment. onCreateDialog reads
 * the exercise, its action and the progress text from the arguments. onViewCreated turns the
 * exercise's video name into a raw-resource URI, loops that video, fills the labels and may load a
 * banner ad. Resuming or any other dismissal sets paused to false on the activity-scoped
 * WorkoutViewModel. A configuration change re-inflates the layout into the same root and restores
 * the labels and the video.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import viewmodel.WorkoutViewModel;

import model.Exercise;
import model.ExerciseActions;

import settings.AppSettings;

import ads.AdRequest;

public class PauseDialog extends DialogFragment {
   public Exercise exercise;
   public ExerciseActions.ExerciseAction exerciseAction;
   /**
    * Stores the argument text shown in the progress label, so it can be set again after a
    * configuration change.
    */
   public String progressText;
   /**
    * Set in onViewCreated and reused in onConfigurationChanged, which therefore must not run
    * before the view is created.
    */
   public String videoUri;
   @BindView(R.id.adView)
   public AdView mAdBanner;
   @BindView(R.id.txt_exercise_count)
   public TextView mExerciseCount;
   @BindView(R.id.txt_exercise_name)
   public TextView mExerciseName;
   @BindView(R.id.txt_workout_count)
   public TextView mProgress;
   @BindView(R.id.videoView)
   public CustomVideoView mVideoView;
   public AppSettings appSettings;
   public WorkoutViewModel pauseViewModel;
   public static final int DEFAULT_MODE = 0;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // A DialogFragment builds its dialog before onCreateView and onViewCreated run, so the
      // fields read here are filled before those methods use them. The arguments must hold
      // EXERCISE and action_object, because onViewCreated dereferences both.
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // 1 = Window.FEATURE_NO_TITLE
      dialog.getWindow().requestFeature(1);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         this.exercise = arguments.getParcelable("EXERCISE");
         this.progressText = this.getArguments().getString("progress");
         this.exerciseAction = this.getArguments().getParcelable("action_object");
      }

      return dialog;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Style 1 is DialogFragment.STYLE_NO_TITLE; the full_screen_dialog theme is combined with
      // it.
      this.setStyle(1, R.style.full_screen_dialog);
      this.appSettings = AppSettings.getInstance(this.requireContext());
      // The ViewModel is scoped to the host activity, so the paused flag set here is the same one
      // the rest of the workout screen sees.
      this.pauseViewModel = new ViewModelProvider(this.requireActivity()).get(WorkoutViewModel.class);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The container passed in is ignored. Inflating with the new FrameLayout as root attaches
      // the layout inside it, and returning that frame makes it the fragment's root view, which
      // onConfigurationChanged later empties and refills.
      container = new FrameLayout(this.requireActivity());
      container.removeAllViewsInLayout();
      ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, container));
      return container;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      CustomVideoView videoView = this.mVideoView;
      // The video view may be null if the view was never bound.
      if(videoView != null) {
         videoView.stopVideo();
      }

   }

   @OnClick(R.id.img_resume)
   public void onClick() {
      this.dismiss();
      this.pauseViewModel.setPaused(false);
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      // Removes the old views and inflates the layout again into the same root, so the layout is
      // resolved for the new configuration. The fields are then bound again to the new views,
      // which start empty and are refilled below.
      super.onConfigurationChanged(configuration);
      LayoutInflater inflater = LayoutInflater.from(this.requireActivity());
      ViewGroup root = (ViewGroup)this.getView();
      root.removeAllViewsInLayout();
      ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, root));
      this.mExerciseName.setText(this.exercise.name);
      TextView countView = this.mExerciseCount;
      StringBuilder builder = new StringBuilder();
      // The count here starts with "x". With a count of 12 and a unit "s", this gives "x12s",
      // while onViewCreated shows "12s".
      countView.setText(String.valueOf(builder.append("x").append(this.exerciseAction.count).append(this.exercise.unit).toString()));
      this.mProgress.setText(this.progressText);
      this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
      this.mVideoView.setOnPreparedListener(player -> {
         player.setLooping(true);
         // PlaybackParams requires API 23. On older devices, and in onViewCreated, the video plays
         // at normal speed.
         if (Build.VERSION.SDK_INT >= 23) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(this.appSettings.getPlaybackSpeed()));
         }
      });
      this.mVideoView.start();
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      this.pauseViewModel.setPaused(false);
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // -1 is MATCH_PARENT for both width and height, so the window fills the screen. This is
         // done in onStart because the dialog's window exists by then.
         dialog.getWindow().setLayout(-1, -1);
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // The exercise's video value is turned into a string and looked up as a raw resource name in
      // this package. getIdentifier returns 0 when no resource of that name exists.
      int identifier = this.requireContext().getResources().getIdentifier("" + this.exercise.video, "raw", this.requireContext().getPackageName());
      this.videoUri = "android.resource://" + this.requireContext().getPackageName() + "/" + identifier;
      this.mVideoView.setVideoURI(Uri.parse(this.videoUri));
      this.mVideoView.setOnPreparedListener(player -> player.setLooping(true));
      this.mVideoView.start();
      this.mExerciseName.setText(this.exercise.name);
      TextView countView = this.mExerciseCount;
      StringBuilder sb = new StringBuilder();
      countView.setText(String.valueOf(sb.append("").append(this.exerciseAction.count).append(this.exercise.unit).toString()));
      this.mProgress.setText(this.progressText);
      // A banner ad loads only when ads are to be shown at all and the banner type is enabled.
      // Otherwise the AdView stays without a request.
      if (this.appSettings.shouldShowAds() && this.appSettings.isBannerAdEnabled()) {
         // The request is built with no builder options set.
         AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
         AdRequest adRequest = new AdRequest(builder);
         this.mAdBanner.loadAd(adRequest);
      }

   }
}
