/*
 * Forwards a debounced click on a workout row's container to the holder's onClick, which opens the
 * plan. DebouncingOnClickListener calls doClick for each click it accepts.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding$ContainerClickListener extends DebouncingOnClickListener {
    public final MyWorkoutAdapter.MyWorkoutViewHolder holder;

    public MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding$ContainerClickListener(MyWorkoutAdapter.MyWorkoutViewHolder workoutViewHolder) {
        super();
        this.holder = workoutViewHolder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onClick(view);
    }
}
