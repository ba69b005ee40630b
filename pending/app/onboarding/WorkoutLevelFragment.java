/*
 * Onboarding screen for choosing a workout level from three radio buttons. onCreateView checks
 * that the three buttons, an image and the radio group exist, and keeps the group as
 * binding.target. onViewCreated creates the SettingsStore, pre-checks a button from the saved
 * PUSH_UP_LEVEL and then attaches an OptionCheckedListener of kind 0, which writes the choice back
 * through preferences.
 */
package app.onboarding;

import settings.SettingsStore;

import app.signin.DelegatingHandler;

import app.util.ViewFinder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.fragment.BaseFragment;

import com.talnotec.loseweight.kickboxing.R;

public class WorkoutLevelFragment extends BaseFragment {

    public DelegatingHandler binding;
    /**
     * OptionCheckedListener reads this field on every check change to get the editor.
     */
    public SettingsStore preferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = getLayoutInflater().inflate(2131558548, null, false);
        // Holds the ID under test, so the message below names the first missing view.
        int i = R.id.btn_hard;
        if (((RadioButton) ViewFinder.findView(root, R.id.btn_hard)) != null) {
            i = R.id.btn_normal;
            if (((RadioButton) ViewFinder.findView(root, R.id.btn_normal)) != null) {
                i = R.id.btn_soft;
                if (((RadioButton) ViewFinder.findView(root, R.id.btn_soft)) != null) {
                    i = 2131362217;
                    if (((ImageView) ViewFinder.findView(root, 2131362217)) != null) {
                        i = R.id.rad_level;
                        RadioGroup radioGroup = (RadioGroup) ViewFinder.findView(root, R.id.rad_level);
                        if (radioGroup != null) {
                            this.binding = new DelegatingHandler((LinearLayout) root, radioGroup);
                            return (LinearLayout) root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        // This is assigned before the listener is attached, so a check change never sees a null
        // store.
        this.preferences = new SettingsStore(requireContext());
        // The default of 10 lies outside 1 to 3, so with nothing saved no button is checked, and a
        // saved 2 checks the child at index 1. The listener is attached afterwards, so this
        // restore does not trigger a write.
        int level = ((SharedPreferences) this.preferences.prefs).getInt("PUSH_UP_LEVEL", 10);
        // Levels 1..3 map to the radio buttons in order.
        if (level > 0 && level < 4) {
            ((RadioButton) ((RadioGroup) this.binding.target).getChildAt(level - 1)).setChecked(true);
        }
        ((RadioGroup) this.binding.target).setOnCheckedChangeListener(new OptionCheckedListener(0, this));
    }
}
