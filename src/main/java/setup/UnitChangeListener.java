package setup;

import android.widget.RadioGroup;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Switches the weight and height pickers between metric and imperial. */
public final class UnitChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UserInfoSetupFragment fragment;

    public UnitChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A cleared group gives index -1, which is not 0 and so counts as imperial.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The first button of the group is metric (kg, cm), the second imperial (lb, ft + in).
        fragment.isMetric = group.indexOfChild(group.findViewById(checkedId)) == 0;
        // This is called only after isMetric changes, so the defaults are applied for the new
        // unit.
        fragment.applyUnitDefaults();
    }
}
