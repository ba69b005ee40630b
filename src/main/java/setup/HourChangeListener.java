/*
 * Copies each hour the reminder page's picker reports into the setup view model, where it replaces
 * the default of 20 and stays once the picker view is gone.
 */
package setup;

import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.ReminderFirstSetupFragment;

/** Keeps the chosen reminder hour in the setup view model. */
public final class HourChangeListener implements NumberPicker.OnValueChangeListener {
    public final ReminderFirstSetupFragment fragment;

    public HourChangeListener(ReminderFirstSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Stored as given: the picker's own range is the only bound, because nothing here clamps
        // or checks the value.
        fragment.viewModel.hour = newValue;
    }
}
