package app.onboarding;

import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.SetGoalActivity;

/**
 * kind picks the field that is written: 0 and 1 go to the dual picker's selection, any other kind
 * to the goal screen.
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
        switch (kind) {
            case 0:
                ((DualPickerFragment) target).selection.first = newValue;
                return;
            case 1:
                ((DualPickerFragment) target).selection.second = newValue;
                return;
            // target must be a SetGoalActivity here; any other type throws ClassCastException.
            default:
                ((SetGoalActivity) target).selectedGoal = newValue;
                return;
        }
    }
}
