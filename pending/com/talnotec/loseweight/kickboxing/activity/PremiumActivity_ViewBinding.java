/*
 * Wires a premium screen's views into fields of the given activity and attaches click handlers to
 * three purchase rows. The constructor fills ten view fields on the target. For each row it then
 * stores the row view in this binding and sets a listener that forwards to target.onClick. unbind
 * clears only those listeners and the row references it kept, and leaves the target's view fields
 * set. The constructor must have run before unbind, since unbind reads the three row fields
 * without a null check.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.loseweight.kickboxing.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds PremiumActivity's views by id, and each lookup fails with the quoted field name if the
 * view is missing. It also routes the three purchase rows to target.onClick.
 */
public class PremiumActivity_ViewBinding implements Unbinder {
  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    View view;
    // Each assignment passes the same id and quoted field name to both c_2 calls, so changing one
    // id means changing it in both places on the line.
    target.fabPremium = c_2.a(c_2.b(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = c_2.a(c_2.b(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlatinumIntro = c_2.a(c_2.b(source, R.id.img_platinum, "field 'mPlatinumIntro'"), R.id.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
    target.mMonthlyPrice = c_2.a(c_2.b(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = c_2.a(c_2.b(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mYearlyDiscount = c_2.a(c_2.b(source, R.id.txt_yearly_discount, "field 'mYearlyDiscount'"), R.id.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
    target.mLeftTimePrice = c_2.a(c_2.b(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = c_2.a(c_2.b(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = c_2.a(c_2.b(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    target.mYearlyDiscountDelta = c_2.a(c_2.b(source, R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'"), R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'", TextView.class);
    view = c_2.b(source, R.id.ln_premium_left_time, "method 'onClick'");
    // The clickable rows are kept in fields.
    leftTimeView = view;
    // Each listener simply passes the clicked view on. onClick tells the rows apart by view id, so
    // every row needs its own distinct id.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        // The listener reaches the activity through the final constructor parameter it captures,
        // because this binding keeps no field for the target.
        target.onClick(clicked);
      }
    });
    view = c_2.b(source, R.id.ln_premium_yearly, "method 'onClick'");
    // The local view is reassigned for each row, so its reference is copied to a field before the
    // next lookup overwrites it; unbind can only reach the rows through these fields.
    yearlyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.b(source, R.id.ln_premium_monthly, "method 'onClick'");
    monthlyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  public View yearlyView;

  public View leftTimeView;

  public View monthlyView;

  @Override
  public void unbind() {
    this.leftTimeView.setOnClickListener(null);
    this.leftTimeView = null;
    this.yearlyView.setOnClickListener(null);
    this.yearlyView = null;
    this.monthlyView.setOnClickListener(null);
    this.monthlyView = null;
  }
}
