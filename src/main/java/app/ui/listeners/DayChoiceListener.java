/*
 * Keeps ReminderFragment.selectedDays, a bitmask with one bit per dialog item, in step with a
 * multi-choice dialog. Checking item n sets bit n and unchecking it clears bit n; for example,
 * checking item 2 on mask 1 gives 5.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment;

public final class DayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ReminderFragment fragment;

    public DayChoiceListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        if (isChecked) {
            fragment.selectedDays = (1 << which) | fragment.selectedDays;
        } else {
            fragment.selectedDays = (~(1 << which)) & fragment.selectedDays;
        }
    }
}
