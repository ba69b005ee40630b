/*
 * Number picker listener that copies each new value into one of three fields of the
 * ProfileFragment's profile, chosen by kind. It writes only to that in-memory object, not to
 * storage.
 */
package app.onboarding;

import android.widget.NumberPicker;

public final class PickerFieldListener implements NumberPicker.OnValueChangeListener {

    public final int kind;
    public final ProfileFragment owner;

    public PickerFieldListener(ProfileFragment profileFragment, int kind) {
        super();
        this.kind = kind;
        this.owner = profileFragment;

    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (kind) {
            case 0:
                this.owner.profile.firstValue = newValue;
                return;
            case 1:
                this.owner.profile.secondValue = newValue;
                return;
            // Any kind other than 0 or 1 writes thirdValue.
            default:
                this.owner.profile.thirdValue = newValue;
                return;
        }
    }
}
