/*
 * Runs once the custom-workout dialog is shown and replaces the positive button's click handler
 * with one that checks the name and creates the workout. Because of this the dialog closes only
 * when that handler dismisses it, not on every button press.
 */
package app.workout.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity;

import androidx.appcompat.app.AlertDialog;

public final class CustomWorkoutDialogListener implements DialogInterface.OnShowListener
{
    public final MyWorkoutActivity activity;
    public final AlertDialog binding;
    public final NumberPicker picker;
    public final EditText nameInput;

    public CustomWorkoutDialogListener(final EditText nameInput, final NumberPicker picker, final MyWorkoutActivity activity, final AlertDialog binding) {
        this.activity = activity;
        this.binding = binding;
        this.picker = picker;
        this.nameInput = nameInput;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final int count = MyWorkoutActivity.count;
        final MyWorkoutActivity activity = this.activity;
        activity.getClass();
        // getButton returns the button only once the dialog has been shown, which is why the
        // handler is attached here in onShow.
        this.binding.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CreateCustomWorkoutClickListener(this.nameInput, this.picker, activity, this.binding));
    }
}
