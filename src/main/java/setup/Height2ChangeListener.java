package setup;

import android.widget.NumberPicker;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Keeps the picked inches of an imperial height in the setup view model. */
public final class Height2ChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public Height2ChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // This is written in either unit, but the view model reads height2 as inches only when the
        // unit is not metric.
        fragment.viewModel.height2 = newValue;
    }
}
