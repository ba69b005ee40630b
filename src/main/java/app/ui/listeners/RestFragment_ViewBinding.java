/*
 * Binds nine RestFragment views by id, among them the video view, an ArcProgress, an AdView and a
 * FrameLayout, and attaches debounced listeners to three of them. The exercise-name, skip and
 * add-time views each get their own listener class. All three call the same RestFragment.onClick
 * with the clicked view.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public class RestFragment_ViewBinding implements Unbinder {
  public View exerciseNameView;

  public View skipView;

  public View addTimeView;

  /**
   * Every lookup uses findRequiredView, so the layout must contain all of these ids. Otherwise
   * construction throws, and the description string names the missing field or method.
   */
  public RestFragment_ViewBinding(final RestFragment restFragment, View view) {
    restFragment.mVideoView = Utils.castView(Utils.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    restFragment.mProgressCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
    // txt_exercise_name and txt_skip are both fields and click sources, so each is found once and
    // reused for the cast and for the listener.
    View view1 = Utils.findRequiredView(view, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    restFragment.mExerciseName = Utils.castView(view1, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    this.exerciseNameView = view1;
    view1.setOnClickListener(new ExerciseNameClickListener(restFragment));
    restFragment.mExerciseCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    restFragment.mRestTimeProgress = Utils.castView(Utils.findRequiredView(view, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
    restFragment.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    restFragment.layoutAdNative = Utils.castView(Utils.findRequiredView(view, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    restFragment.mBreak = Utils.castView(Utils.findRequiredView(view, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.txt_skip, "field 'mSkip' and method 'onClick'");
    restFragment.mSkip = Utils.castView(view2, R.id.txt_skip, "field 'mSkip'", TextView.class);
    this.skipView = view2;
    view2.setOnClickListener(new SkipClickListener(restFragment));
    // txt_add_time is looked up only for its click, and RestFragment keeps no field for it.
    View view3 = Utils.findRequiredView(view, R.id.txt_add_time, "method 'onClick'");
    this.addTimeView = view3;
    view3.setOnClickListener(new AddTimeClickListener(restFragment));
  }

  @Override
  public void unbind() {
  }
}
