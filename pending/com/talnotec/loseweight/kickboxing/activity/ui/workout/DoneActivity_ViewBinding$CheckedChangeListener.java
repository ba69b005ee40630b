/*
 * Forwards each checked-state change of a compound button to DoneActivity.onCheckedChanged,
 * passing the button and its new state through unchanged.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.widget.CompoundButton;

public final class DoneActivity_ViewBinding$CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DoneActivity target;

    public DoneActivity_ViewBinding$CheckedChangeListener(DoneActivity target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.target.onCheckedChanged(button, isChecked);
    }
}
