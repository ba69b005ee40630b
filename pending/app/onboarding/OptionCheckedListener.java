/*
 * Radio group listener shared by two screens, with kind choosing the owner type. Kind 0 treats the
 * owner as a WorkoutLevelFragment and commits TIME_WORKOUT_LEVEL through its SettingsStore. Any
 * other kind treats the owner as a ProfileFragment, records a boolean choice on both the fragment
 * and its profile, and asks the fragment to refresh.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.fragment.BaseFragment;

import com.talnotec.loseweight.kickboxing.R;

public final class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final int kind;
    public final BaseFragment owner;

    public OptionCheckedListener(int kind, BaseFragment baseFragment) {
        super();
        this.kind = kind;
        this.owner = baseFragment;

    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (kind) {
            case 0:
                // The owner must match the kind, or this cast throws ClassCastException.
                WorkoutLevelFragment workoutLevelFragment = (WorkoutLevelFragment) owner;
                // Hard, normal and soft map to 1, 2 and 3. Every branch returns, so control never
                // falls into the outer default.
                switch (i) {
                    case R.id.btn_hard: {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) workoutLevelFragment.preferences.editor;
                        editor.putInt("TIME_WORKOUT_LEVEL", 1);
                        editor.commit();
                        return;
                    }
                    case R.id.btn_normal: {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) workoutLevelFragment.preferences.editor;
                        editor.putInt("TIME_WORKOUT_LEVEL", 2);
                        editor.commit();
                        return;
                    }
                    case R.id.btn_soft: {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) workoutLevelFragment.preferences.editor;
                        editor.putInt("TIME_WORKOUT_LEVEL", 3);
                        editor.commit();
                        return;
                    }
                    // IDs of other buttons leave the stored level unchanged.
                    default:
                        return;
                }
            default:
                ProfileFragment profileFragment = (ProfileFragment) owner;
                switch (i) {
                    // These two raw IDs set firstOptionChecked to true and false respectively, on
                    // both the fragment and its profile, so the two copies stay equal.
                    case 2131362584:
                        profileFragment.firstOptionChecked = true;
                        profileFragment.profile.firstOptionChecked = true;
                        break;
                    case 2131362585:
                        profileFragment.firstOptionChecked = false;
                        profileFragment.profile.firstOptionChecked = false;
                        break;
                }
                // This runs for any checked ID, including ones that match neither case.
                profileFragment.updateViews();
                return;
        }
    }
}
