package setup;

import android.widget.RadioGroup;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.PushUpLevelSetupFragment;

/** Saves the chosen push-up level. */
public final class PushUpLevelChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final PushUpLevelSetupFragment fragment;

    public PushUpLevelChangeListener(PushUpLevelSetupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A cleared group (checkedId -1) matches no child, so indexOfChild gives -1 and level 0 is
     * stored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons 1..3 in order are levels 1..3, as the fragment preselects them.
        fragment.prefs.editor.putInt("PUSH_UP_LEVEL", group.indexOfChild(group.findViewById(checkedId)) + 1);
        // commit writes synchronously, so the level is stored before this returns.
        fragment.prefs.editor.commit();
    }
}
