/*
 * Binds the rd_push_level view of the inflated layout to the fragment's radioGroup field, throwing
 * at once if the view is missing or is not a RadioGroup.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class TimeWorkoutLevelFragment_ViewBinding implements Unbinder {

    public TimeWorkoutLevelFragment_ViewBinding(TimeWorkoutLevelFragment target, View view) {
        target.radioGroup = Utils.castView(
                Utils.findRequiredView(view, R.id.rd_push_level, "field 'radioGroup'"),
                R.id.rd_push_level,
                "field 'radioGroup'",
                RadioGroup.class);
    }

    @Override
    public void unbind() {
    }
}
