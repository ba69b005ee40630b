/*
 * Looks up the required child view txt_my_workout_name in a row view and casts it to TextView. The
 * lookup is labelled with the field name mExerciseName.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class PreviewAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public PreviewAdapter$MyViewHolder_ViewBinding(PreviewAdapter$MyViewHolder myViewHolder, View view) {
        TextView exerciseName = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }
}
