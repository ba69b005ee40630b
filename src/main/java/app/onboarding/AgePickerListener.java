/*
 * Number picker listener whose owner type depends on kind. Kind 0 commits the value as USER_AGE
 * through a SettingsStore editor, and any other kind sets duration on a PickerDialogFragment's
 * action.
 */
package app.onboarding;

import settings.SettingsStore;

import android.content.SharedPreferences;
import android.widget.NumberPicker;

import app.dialog.PickerDialogFragment;

public final class AgePickerListener implements NumberPicker.OnValueChangeListener {

    public final int kind;
    /**
     * This is typed as Object, so a kind that does not match the owner's real type throws
     * ClassCastException on the first change.
     */
    public final Object owner;

    public AgePickerListener(Object obj, int kind) {
        super();
        this.kind = kind;
        this.owner = obj;

    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (this.kind) {
            case 0: {
                SettingsStore settingsStore = (SettingsStore) this.owner;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsStore.editor;
                // The value is stored as a decimal string, so a pick of 25 becomes "25".
                editor.putString("USER_AGE", String.valueOf(newValue));
                editor.commit();
                return;
            }
            default:
                ((PickerDialogFragment) this.owner).action.duration = newValue;
                return;
        }
    }
}
