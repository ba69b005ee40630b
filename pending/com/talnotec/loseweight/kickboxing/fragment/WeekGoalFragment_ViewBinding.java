/*
 * Binds five WeekGoalFragment views by id and puts debounced click listeners on three of them:
 * txt_minute and ln_week call goHistory, and txt_set_goal calls setGoal. The three clickable views
 * are kept so that unbind can detach their listeners.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.loseweight.kickboxing.R;

public class WeekGoalFragment_ViewBinding implements Unbinder {
  public View minutesView;

  public View weekView;

  public View setGoalView;

  public WeekGoalFragment_ViewBinding(final WeekGoalFragment weekGoalFragment, View view) {
    weekGoalFragment.rcWeekGoal = Utils.castView(Utils.findRequiredView(view, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
    weekGoalFragment.tvGoalProgress = Utils.castView(Utils.findRequiredView(view, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
    // txt_minute is both a bound field and a click source, so a single lookup serves both. Its
    // description names both, for the error findRequiredView throws if the id is missing.
    View view1 = Utils.findRequiredView(view, R.id.txt_minute, "field 'mMinutes' and method 'goHistory'");
    weekGoalFragment.mMinutes = Utils.castView(view1, R.id.txt_minute, "field 'mMinutes'", TextView.class);
    this.minutesView = view1;
    view1.setOnClickListener(new MinutesClickListener(weekGoalFragment));
    weekGoalFragment.mWorkouts = Utils.castView(Utils.findRequiredView(view, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    weekGoalFragment.mCalories = Utils.castView(Utils.findRequiredView(view, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    // ln_week and txt_set_goal are looked up only for their clicks, and no fragment field holds
    // them.
    View view2 = Utils.findRequiredView(view, R.id.ln_week, "method 'goHistory'");
    this.weekView = view2;
    view2.setOnClickListener(new WeekClickListener(weekGoalFragment));
    View view3 = Utils.findRequiredView(view, R.id.txt_set_goal, "method 'setGoal'");
    this.setGoalView = view3;
    view3.setOnClickListener(new SetGoalClickListener(weekGoalFragment));
  }

  @Override
  public void unbind() {
    // Each listener is removed before its view reference is dropped, so those views no longer call
    // into the fragment.
    this.minutesView.setOnClickListener(null);
    this.minutesView = null;
    this.weekView.setOnClickListener(null);
    this.weekView = null;
    this.setGoalView.setOnClickListener(null);
    this.setGoalView = null;
  }
}
