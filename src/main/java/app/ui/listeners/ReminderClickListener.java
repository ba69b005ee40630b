/*
 * Handles taps on a reminder row's buttons for the fragment that owns the ReminderAdapter. Kind 0
 * reopens the weekday dialog for the reminder. Any other kind shows a confirmation dialog whose OK
 * button hands deletion to a ReminderDialogListener of kind 0, while Cancel has a null listener
 * and only closes the dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;

public final class ReminderClickListener implements View.OnClickListener {
    /**
     * 0 means edit the days; every other value means delete.
     */
    public final int kind;
    public final ReminderAdapter adapter;
    public final ExerciseSet reminder;

    public ReminderClickListener(ReminderAdapter reminderAdapter, ExerciseSet exerciseSet, int i) {
        this.kind = i;
        this.adapter = reminderAdapter;
        this.reminder = exerciseSet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ReminderFragment) adapter.owner).showDaysDialog(reminder);
                return;
            default:
                ReminderFragment reminderFragment = (ReminderFragment) adapter.owner;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(reminderFragment.requireContext());
                builder.setTitle(reminderFragment.getString(2131952048));
                builder.setNegativeButton(reminderFragment.getString(android.R.string.cancel), null);
                builder.setPositiveButton(reminderFragment.getString(android.R.string.ok), new ReminderDialogListener(reminderFragment, reminder, 0));
                builder.show();
                return;
        }
    }
}
