/*
 * Supplies fragments to a ViewPager for two host screens, chosen by kind, with target cast to
 * match. For the shopping list it builds one DietChoiceFragment per tab from the standard and
 * vegetarian product lists at the same position, and titles each tab from a format string numbered
 * from 1. For onboarding the page count comes from titleResIds, and each OnboardFragment gets the
 * title, subtitle and image name at that position, so subtitleResIds and imageNames must be at
 * least as long as titleResIds.
 */
package app.ui2;

import android.os.Bundle;

import app.ui.listeners.DietChoiceFragment;
import com.talnotec.loseweight.kickboxing.activity.ShoppingListActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.onboarding.BoardingActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.onboarding.content.OnboardFragment;
import com.talnotec.loseweight.kickboxing.model.IdTagList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class PagerFragmentAdapter extends FragmentPagerAdapter {
    public final AppCompatActivity target;
    // 0: shopping list days, 1: onboarding pages
    public final int kind;

    /**
     * Every method casts the host activity by kind, so the activity passed in must match the kind
     * given.
     */
    public PagerFragmentAdapter(AppCompatActivity hostActivity, FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        this.kind = i;
        this.target = hostActivity;
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                // The shopping list always has five day tabs; the product lists need at least five
                // entries or getItem() throws.
                return 5;
            default:
                return ((BoardingActivity) this.target).titleResIds.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (this.kind) {
            case 0:
                // position + 1 fills the format, so page 0 is labelled 1 and page 4 is labelled 5.
                return String.format(((ShoppingListActivity) this.target).getString(2131952339), position + 1);
            default:
                // Onboarding pages fall back to the base class title.
                return super.getPageTitle(position);
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.kind) {
            case 0:
                ShoppingListActivity activity = (ShoppingListActivity) this.target;
                // The same index into both lists pairs the standard and vegetarian products for
                // one tab.
                IdTagList standardProduct = (IdTagList) activity.standardProducts.get(position);
                IdTagList vegetarianProduct = (IdTagList) activity.vegetarianProducts.get(position);
                DietChoiceFragment fragment = new DietChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("STANDARD_PRODUCT", standardProduct);
                bundle.putParcelable("VEGETARIAN_PRODUCT", vegetarianProduct);
                fragment.setArguments(bundle);
                return fragment;
            default:
                BoardingActivity boardingActivity = (BoardingActivity) this.target;
                String string = boardingActivity.getString(boardingActivity.titleResIds[position]);
                String string2 = boardingActivity.getString(boardingActivity.subtitleResIds[position]);
                String imageName = boardingActivity.imageNames[position];
                OnboardFragment fragment2 = new OnboardFragment();
                Bundle args = new Bundle();
                args.putString("param1", string);
                args.putString("param2", string2);
                args.putString("param3", imageName);
                fragment2.setArguments(args);
                return fragment2;
        }
    }
}
