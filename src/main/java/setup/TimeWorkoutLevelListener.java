package setup;

import android.widget.RadioGroup;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.TimeWorkoutLevelFragment;

/** Saves the chosen workout time level. */
public final class TimeWorkoutLevelListener implements RadioGroup.OnCheckedChangeListener {
    public final TimeWorkoutLevelFragment fragment;

    public TimeWorkoutLevelListener(TimeWorkoutLevelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A cleared group (checkedId -1) matches no child, so indexOfChild gives -1 and level 0 is
     * stored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons 1..3 in order are levels 1..3, as the fragment preselects them.
        fragment.prefs.editor.putInt("TIME_WORKOUT_LEVEL", group.indexOfChild(group.findViewById(checkedId)) + 1);
        // commit writes synchronously, so the level is stored before this returns.
        fragment.prefs.editor.commit();
    }
}
