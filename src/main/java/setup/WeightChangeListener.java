package setup;

import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Keeps the picked weight (kg or lb, as the unit is) in the setup view model. */
public final class WeightChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public WeightChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // The value is stored as picked, with no conversion, so it is in the unit the group last
        // chose.
        fragment.viewModel.weight = newValue;
    }
}
