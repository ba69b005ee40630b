/*
 * Click handler for the two gender choices. It shows the clicked layout at full opacity, dims the
 * other to 0.3 and commits USER_GENDER through the owning fragment's SettingsStore editor.
 * GenderFragment attaches kind 0 to binding.secondChild and kind 1 to binding.firstChild.
 */
package app.onboarding;

import settings.SettingsStore;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

public final class GenderClickListener implements View.OnClickListener {

    public final int kind;
    public final GenderFragment fragment;

    public GenderClickListener(GenderFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 is the secondChild's listener, so it shows that layout and stores "1".
            case 0: {
                GenderFragment owner = fragment;
                ((LinearLayout) owner.binding.secondChild).setAlpha(1.0f);
                ((LinearLayout) owner.binding.firstChild).setAlpha(0.3f);
                SettingsStore preferences = owner.preferences;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
                editor.putString("USER_GENDER", String.valueOf(1));
                // commit writes synchronously on the click thread, and the gender is saved as the
                // string "1", not as an int.
                editor.commit();
                return;
            }
            // Any kind other than 0, in practice the firstChild's listener, shows that layout and
            // stores "0".
            default: {
                GenderFragment owner = fragment;
                ((LinearLayout) owner.binding.secondChild).setAlpha(0.3f);
                ((LinearLayout) owner.binding.firstChild).setAlpha(1.0f);
                SettingsStore preferences = owner.preferences;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
                editor.putString("USER_GENDER", String.valueOf(0));
                editor.commit();
                return;
            }
        }
    }
}
