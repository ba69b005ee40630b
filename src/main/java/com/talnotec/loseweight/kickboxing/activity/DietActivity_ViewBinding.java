/*
 * Binds DietActivity's meal list, header image, plan progress bar, progress text and AdView to
 * their views, and routes the shopping-list button to the activity's onClick. The AdView is also
 * kept in this binding's adView field.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

public class DietActivity_ViewBinding implements Unbinder {
  public DietActivity_ViewBinding(final DietActivity target, View source) {

    target.mMealRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);

    // Despite its name, mBanner here is the ImageView img_banner; the ad banner is mAdBanner.
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);

    target.mProgressDiet = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);

    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);

    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // The banner again, for the ad listener that reaches it through the activity's binding.
    this.adView = target.mAdBanner;

    View view;
    // The method named in the message is the activity's onClick, reached through
    // DietShoppingListClickListener.
    view = Utils.findRequiredView(source, R.id.btn_shopping_list, "method 'onClick'");
    this.btnShoppingList = view;
    view.setOnClickListener(new DietShoppingListClickListener(target));
  }

  @Override
  public void unbind() {

    // Only the click listener is detached; the bound fields on DietActivity are not cleared.
    this.btnShoppingList.setOnClickListener(null);
    this.btnShoppingList = null;
  }
  public View btnShoppingList;
  public View adView;
}
