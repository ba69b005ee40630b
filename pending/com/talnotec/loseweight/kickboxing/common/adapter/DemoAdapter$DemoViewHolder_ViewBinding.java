/*
 * Wires one DemoAdapter row. The constructor finds each required child view in the row's root,
 * casts it into the matching DemoViewHolder field, and attaches listeners to the delete, detail
 * and container views, all forwarding to the holder's onClick. The three clickable views are kept
 * in fields so unbind can detach their listeners and drop the references. unbind needs the
 * constructor to have run and can run only once, because a second call would dereference the
 * fields it has already set to null.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class DemoAdapter$DemoViewHolder_ViewBinding implements Unbinder {

    public View deleteView;

    public View detailView;

    public View containerView;

    public DemoAdapter$DemoViewHolder_ViewBinding(final DemoAdapter.DemoViewHolder holder, View source) {
        super();
        holder.mDemoExercise = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
        holder.mDragHandle = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source,R.id.drag_handle, "field 'mDragHandle'"), R.id.drag_handle, "field 'mDragHandle'", ImageView.class);
        // One lookup serves both the mDelete field and the click binding, so its description names
        // both.
        View clickView = ViewBindingHelper.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
        holder.mDelete = ViewBindingHelper.castView(clickView, R.id.img_delete, "field 'mDelete'", ImageView.class);
        this.deleteView = clickView;
        this.deleteView.setOnClickListener(new DeleteClickListener(holder));
        clickView = ViewBindingHelper.findRequiredView(source, R.id.img_detail, "field 'mDetail' and method 'onClick'");
        // The detail icon has no holder field: the cast result is discarded, and the view is kept
        // only to hold its listener.
        ViewBindingHelper.castView(clickView, R.id.img_detail, "field 'mDetail'", ImageView.class);
        this.detailView = clickView;
        this.detailView.setOnClickListener(new DetailClickListener(holder));
        holder.mExerciseName = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        holder.mReps = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source,R.id.txt_exercise_time, "field 'mReps'"), R.id.txt_exercise_time, "field 'mReps'", TextView.class);
        // The container is only a click target and is never stored on the holder, so it is not
        // cast.
        clickView = ViewBindingHelper.findRequiredView(source, R.id.container, "method 'onClick'");
        this.containerView = clickView;
        this.containerView.setOnClickListener(new ContainerClickListener(holder));
    }

    @Override
    public void unbind() {
        // Listeners are cleared before the references are nulled, so the views stop holding
        // listener objects that point back to the holder.
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.detailView.setOnClickListener(null);
        this.detailView = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
