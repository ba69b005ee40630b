/*
 * Binds a custom-workout row. The name text, progress text and progress bar are found, cast with
 * ButterKnife's Utils and stored in the holder. Debounced listeners are then attached to the edit
 * icon, the delete icon and the container, and all three call the holder's single onClick.
 * References to the three clickable views are kept so unbind can clear their listeners.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding implements Unbinder {
    public View editView;
    public View deleteView;
    public View containerView;

    public MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding(MyWorkoutAdapter.MyWorkoutViewHolder workoutViewHolder, View view) {
        workoutViewHolder.mWorkoutName = Utils.castView(Utils.findRequiredView(view, R.id.txt_my_workout_name, "field 'mWorkoutName'"), R.id.txt_my_workout_name, "field 'mWorkoutName'", TextView.class);
        workoutViewHolder.mProgressCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_plan_progress, "field 'mProgressCount'"), R.id.txt_plan_progress, "field 'mProgressCount'", TextView.class);
        workoutViewHolder.mProgress = Utils.castView(Utils.findRequiredView(view, R.id.plan_progressBar, "field 'mProgress'"), R.id.plan_progressBar, "field 'mProgress'", ProgressBar.class);
        // Utils.findRequiredView throws IllegalStateException, naming the given description, when
        // the id is absent, so a layout without img_edit fails here at bind time.
        View editView = Utils.findRequiredView(view, R.id.img_edit, "method 'onClick'");
        this.editView = editView;
        editView.setOnClickListener(new MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding$EditClickListener(workoutViewHolder));

        View deleteView = Utils.findRequiredView(view, R.id.img_delete, "method 'onClick'");
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding$DeleteClickListener(workoutViewHolder));

        View containerView = Utils.findRequiredView(view, R.id.container, "method 'onClick'");
        this.containerView = containerView;
        containerView.setOnClickListener(new MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding$ContainerClickListener(workoutViewHolder));
    }

    @Override
    public void unbind() {
        // The three clickable views are assigned together, so editView alone marks a live binding;
        // calling unbind again sees null and returns without work.
        if (this.editView != null) {
            this.editView.setOnClickListener(null);
            this.editView = null;

            this.deleteView.setOnClickListener(null);
            this.deleteView = null;

            this.containerView.setOnClickListener(null);
            this.containerView = null;
        }
    }
}
