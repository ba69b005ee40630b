/*
 * Binds the premium screen's views into the given activity: a restore button, banner and intro
 * images, monthly, yearly and left-time price texts, a yearly discount pair and a plan progress
 * bar with its text. It also puts click listeners on three purchase option rows. All work is done
 * in the constructor, against the inflated source view, so the activity's fields are filled once
 * it returns.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.loseweight.kickboxing.R;

import viewbinding.ViewBindingHelper;

public class PremiumActivity_ViewBinding implements Unbinder {
  public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
    View view;
    // The view with id fab_restore is stored in the field named fabPremium; the id and field names
    // differ, so search by id when changing the layout.
    target.fabPremium = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlatinumIntro = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.img_platinum, "field 'mPlatinumIntro'"), R.id.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
    target.mMonthlyPrice = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mYearlyDiscount = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_yearly_discount, "field 'mYearlyDiscount'"), R.id.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
    target.mLeftTimePrice = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    // txt_yearly_price_nn ends up in mYearlyDiscountDelta, a separate field from mYearlyDiscount
    // bound above.
    target.mYearlyDiscountDelta = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'"), R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'", TextView.class);
    // The three rows below get no field on the activity; only this binding keeps them. Their
    // listeners are different classes, but each calls the same PremiumActivity.onClick with the
    // clicked row, so which row was tapped can only be told from the view passed in.
    view = ViewBindingHelper.findRequiredView(source, R.id.ln_premium_left_time, "method 'onClick'");
    this.lnLeftTime = view;
    view.setOnClickListener(new LeftTimeClickListener(target));
    view = ViewBindingHelper.findRequiredView(source, R.id.ln_premium_yearly, "method 'onClick'");
    this.lnYearly = view;
    view.setOnClickListener(new YearlyClickListener(target));
    view = ViewBindingHelper.findRequiredView(source, R.id.ln_premium_monthly, "method 'onClick'");
    this.lnMonthly = view;
    view.setOnClickListener(new MonthlyClickListener(target));
  }

  public void unbind() {
  }

  public View lnLeftTime;
  public View lnYearly;
  public View lnMonthly;
}
