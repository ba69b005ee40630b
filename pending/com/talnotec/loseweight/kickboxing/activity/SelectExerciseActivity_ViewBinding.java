/*
 * Binds SelectExerciseActivity's mRecyclerView to the rc_select_exercise view inside the source
 * view, passing c_2's a and b a field description. It also reads seven filter int arrays from the
 * resources without keeping them. unbind clears the field and drops the target.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import d.b.c_2;

/**
 * Simple implementation of {@link Unbinder}.
 */
public class SelectExerciseActivity_ViewBinding implements Unbinder {
  private SelectExerciseActivity target;

  public SelectExerciseActivity_ViewBinding(SelectExerciseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = c_2.a(
        c_2.b(source, R.id.rc_select_exercise, "field 'mRecyclerView'"), R.id.rc_select_exercise, "field 'mRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    res.getIntArray(R.array.abs_filter);
    res.getIntArray(R.array.chest_filter);
    res.getIntArray(R.array.butt_filter);
    res.getIntArray(R.array.leg_filter);
    res.getIntArray(R.array.arm_filter);
    res.getIntArray(R.array.warm_up_filter);
    res.getIntArray(R.array.stretching_filter);
  }

  @Override
  public void unbind() {
    SelectExerciseActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
