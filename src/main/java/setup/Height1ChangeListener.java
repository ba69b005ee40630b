package setup;

import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Keeps the picked height (cm, or feet in imperial) in the setup view model. */
public final class Height1ChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public Height1ChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // The value is stored as picked, with no conversion, so height1 means whichever unit the
        // pickers show at the moment.
        fragment.viewModel.height1 = newValue;
    }
}
