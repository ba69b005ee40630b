/*
 * Binds SetGoalActivity's picker and spinner fields to their layout views and routes Save clicks
 * to saveGoal through a debounced listener, which unbind later detaches.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.loseweight.kickboxing.R;

public class SetGoalActivity_ViewBinding implements Unbinder {
  public SetGoalActivity_ViewBinding(final SetGoalActivity target, View source) {

    // findRequiredView throws an exception naming the field if the id is absent from the layout,
    // and castView does the same if the view is of another type.
    target.npkWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.npkWeekGoal, "field 'npkWeekGoal'"), R.id.npkWeekGoal, "field 'npkWeekGoal'", NumberPicker.class);

    target.spFirstDayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'"), R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'", Spinner.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveGoal'");
    // Kept only so that unbind can remove the click listener.
    this.btnSave = view;
    view.setOnClickListener(new SetGoalSaveClickListener(target));
  }

  @Override
  public void unbind() {

    this.btnSave.setOnClickListener(null);
    this.btnSave = null;
  }
  public View btnSave;
}
