/*
 * Binds views from an inflated ready-screen layout into fields of a ReadyFragment and sends clicks
 * on nine of those views to the fragment's single onClick method. The constructor does every
 * lookup at once, so the root view it is given must already contain each required id. The
 * clickable views are also kept in this object's own fields so that unbind can later detach each
 * listener and clear both sides. unbind may run only once, since a second call finds target null
 * and throws.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

import binding.ClickListenerBase;
import binding.ViewBindingHelper;

public class ReadyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * tells that it has already run.
   */
  private ReadyFragment target;

  /**
   * Each of these view fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener; the constructor fills them and unbind nulls them.
   */
  public View viewExerciseName;

  public View viewAddTime;

  public View viewPause;

  public View viewPrevious;

  public View viewNext;

  public View viewDone;

  public View viewSpeed;

  public View viewSetting;

  public View viewRotate;

  public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
    this.target = target;


    // One local is reused for each clickable view: it is looked up once, cast into the fragment
    // field where one exists, stored in the matching view field, then wired to a listener.
    View view;
    target.mVideoView = ViewBindingHelper.findRequiredViewAsType(ViewBindingHelper.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    view = ViewBindingHelper.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = ViewBindingHelper.findRequiredViewAsType(view, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    viewExerciseName = view;
    // The anonymous listener captures the final target parameter, so every click, whatever the
    // view, lands in the same onClick and the fragment has to tell views apart by id.
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWorkoutCountDown = ViewBindingHelper.findRequiredViewAsType(ViewBindingHelper.findRequiredView(source, R.id.txt_time, "field 'mWorkoutCountDown'"), R.id.txt_time, "field 'mWorkoutCountDown'", TextView.class);
    view = ViewBindingHelper.findRequiredView(source, R.id.txt_add_time, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = ViewBindingHelper.findRequiredViewAsType(view, R.id.txt_add_time, "field 'mAddTime'", TextView.class);
    viewAddTime = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBindingHelper.findRequiredView(source, R.id.img_pause, "field 'mPause' and method 'onClick'");
    // The pause view is only type-checked; the fragment keeps no field for it.
    ViewBindingHelper.findRequiredViewAsType(view, R.id.img_pause, "field 'mPause'", ImageView.class);
    viewPause = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBindingHelper.findRequiredView(source, R.id.img_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = ViewBindingHelper.findRequiredViewAsType(view, R.id.img_previous, "field 'mPrevious'", ImageView.class);
    viewPrevious = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBindingHelper.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = ViewBindingHelper.findRequiredViewAsType(view, R.id.img_next, "field 'mNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAutoNext = ViewBindingHelper.findRequiredViewAsType(ViewBindingHelper.findRequiredView(source, R.id.auto_next, "field 'mAutoNext'"), R.id.auto_next, "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = ViewBindingHelper.findRequiredViewAsType(ViewBindingHelper.findRequiredView(source, R.id.progress_ready_bottom, "field 'mBottomProgressBar'"), R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    // The done view is stored as a plain View with no typed lookup, so any widget type under that
    // id is accepted.
    view = ViewBindingHelper.findRequiredView(source, R.id.img_done_exercise, "field 'mDone' and method 'onClick'");
    target.mDone = view;
    viewDone = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReadyCountLayout = ViewBindingHelper.findRequiredView(source, R.id.ready_count_layout, "field 'mReadyCountLayout'");
    view = ViewBindingHelper.findRequiredView(source, R.id.txt_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = ViewBindingHelper.findRequiredViewAsType(view, R.id.txt_speed, "field 'mSpeed'", TextView.class);
    viewSpeed = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCountDownText = ViewBindingHelper.findRequiredViewAsType(ViewBindingHelper.findRequiredView(source, R.id.txt_count_down, "field 'mCountDownText'"), R.id.txt_count_down, "field 'mCountDownText'", TextView.class);
    // Setting and rotate are click-only: the fragment keeps no field for them, so they are held
    // here just so unbind can detach them.
    view = ViewBindingHelper.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBindingHelper.findRequiredView(source, R.id.img_rotate, "method 'onClick'");
    viewRotate = view;
    view.setOnClickListener(new ClickListenerBase() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReadyFragment target = this.target;
    // A second unbind would otherwise clear fields of a fragment already released, so it throws
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields means the fragment no longer holds views of this layout
    // after unbinding.
    target.mVideoView = null;
    target.mExerciseName = null;
    target.mWorkoutCountDown = null;
    target.mAddTime = null;
    target.mPrevious = null;
    target.mNext = null;
    target.mAutoNext = null;
    target.mBottomProgressBar = null;
    target.mDone = null;
    target.mReadyCountLayout = null;
    target.mSpeed = null;
    target.mCountDownText = null;

    // Removing each listener matters because the anonymous listeners hold a reference to the
    // fragment; detaching them lets the views stop pointing back at it.
    viewExerciseName.setOnClickListener(null);
    viewExerciseName = null;
    viewAddTime.setOnClickListener(null);
    viewAddTime = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
  }
}
