/*
 * Number picker listener that copies every new value into a SetGoalActivity's goalOfWeek field.
 */
package app.onboarding;

import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.SetGoalActivity;

/**
 * Writes the picked value to the goal screen (kind 2).
 */
public final class PickerValueListener implements NumberPicker.OnValueChangeListener {

    public final int kind;
    public final Object target;

    public PickerValueListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;

    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        // The only branch is default, so kind has no effect and target must always be a
        // SetGoalActivity.
        switch (kind) {
            default:
                ((SetGoalActivity) target).goalOfWeek = newValue;
                return;
        }
    }
}
