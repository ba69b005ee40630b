/*
 * Supplies the setup pager's five pages. Each page is created on demand as a new fragment, chosen
 * by its position in the pager.
 */
package setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.GenderSetupFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.ReminderFirstSetupFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.TimeWorkoutLevelFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.UserInfoSetupFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content.UserYearOldFragment;

/**
 * The five first-setup steps, in the order the next button checks them (page 2 is weight and
 * height, page 4 the reminder) and the setup's finish event reports them.
 */
public final class SetupPagerAdapter extends FragmentPagerAdapter {
    public SetupPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Must match the pages getItem can return: cases 0 to 3 plus the default. Changing one of
        // them needs the other changed as well.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for that position is attached
        // yet, so a page's state is not rebuilt on every swipe.
        switch (position) {
            case 0:
                return new GenderSetupFragment();
            case 1:
                return new UserYearOldFragment();
            case 2:
                return new UserInfoSetupFragment();
            case 3:
                return new TimeWorkoutLevelFragment();
            // Position 4 lands here, and so does any position outside 0 to 3.
            default:
                return new ReminderFirstSetupFragment();
        }
    }
}
