package boarding;

import android.content.Intent;
import android.view.View;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.onboarding.BoardingActivity;

/**
 * The onboarding buttons; kind 0 is skip, kind 1 is next. Next steps through the pages and, on
 * the last one, goes on to the first setup like skip does.
 */
public final class PageClickListener implements View.OnClickListener {
    public final BoardingActivity activity;
    public final int kind;

    public PageClickListener(BoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Next advances only while a later page exists. With 3 titles, pages 0 and 1 advance, and
        // page 2 falls through like skip.
        if (kind == 1 && activity.currentPage < activity.titleResIds.length - 1) {
            activity.currentPage++;
            activity.binding.viewPager.setCurrentItem(activity.currentPage);
            return;
        }
        // Finishing removes onboarding, so going back from the first setup does not return here.
        activity.startActivity(new Intent(activity, UserFirstSetupActivity.class));
        activity.finish();
    }
}
