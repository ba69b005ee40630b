/*
 * Wires a select-exercise row. Each required child view is looked up, cast to its widget type and
 * stored in the holder's fields. Click listeners are then attached to the container and the detail
 * image, and both call the holder's single onClick. The two clickable views are kept in fields so
 * unbind can detach their listeners and drop the references.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class SelectAdapter$SelectViewHolder_ViewBinding implements Unbinder {
    public View containerView;
    public View detailView;

    public SelectAdapter$SelectViewHolder_ViewBinding(SelectAdapter.SelectViewHolder selectViewHolder, View view) {
        selectViewHolder.mDemoExercise = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
        selectViewHolder.mExerciseName = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        selectViewHolder.mType = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_exercise_type, "field 'mType'"), R.id.txt_exercise_type, "field 'mType'", TextView.class);
        selectViewHolder.mCbExercise = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.cb_exercise, "field 'mCbExercise'"), R.id.cb_exercise, "field 'mCbExercise'", CheckBox.class);
        selectViewHolder.lnPremium = ViewBindingHelper.findRequiredView(view, R.id.ln_premium, "field 'lnPremium'");

        // Both clickable views route to one holder method, which separates them by getId, so these
        // ids must match the cases in SelectViewHolder.onClick.
        View containerView = ViewBindingHelper.findRequiredView(view, R.id.container, "method 'onClick'");
        this.containerView = containerView;
        containerView.setOnClickListener(new SelectAdapter$SelectViewHolder_ViewBinding$ContainerClickListener(selectViewHolder));

        View detailView = ViewBindingHelper.findRequiredView(view, R.id.img_detail, "method 'onClick'");
        this.detailView = detailView;
        detailView.setOnClickListener(new SelectAdapter$SelectViewHolder_ViewBinding$DetailClickListener(selectViewHolder));
    }

    @Override
    public void unbind() {
        // Both clickable views are set together in the constructor, so containerView alone shows
        // whether the binding is live; a second unbind finds it null and does nothing.
        if (this.containerView != null) {
            this.containerView.setOnClickListener(null);
            this.containerView = null;

            this.detailView.setOnClickListener(null);
            this.detailView = null;
        }
    }
}
