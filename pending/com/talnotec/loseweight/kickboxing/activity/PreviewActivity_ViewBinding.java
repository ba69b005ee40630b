/*
 * Fills ten view fields of a PreviewActivity from a root view when constructed, and keeps the
 * activity so that unbind can later clear those same fields. The constructor runs the lookups in
 * sequence and stops at the first one that fails. After unbind, the binding holds no reference to
 * the activity.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.loseweight.kickboxing.R;

import r2.c_2;

/**
 * Binds each annotated view of PreviewActivity from the given root view.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as released.
   */
  private PreviewActivity target;

  /**
   * Each lookup fails with the quoted field name in its message when the id is missing or the view
   * has the wrong type, so a layout mismatch surfaces at bind time.
   */
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each line passes the same id and field label to both calls, so whichever step rejects the
    // view reports the same field.
    target.mDemoRc = c_2.a(c_2.b(source, R.id.rc_demo , "field 'mDemoRc'"), R.id.rc_demo , "field 'mDemoRc'", RecyclerView.class);
    target.mBanner = c_2.a(c_2.b(source, R.id.img_banner , "field 'mBanner'"), R.id.img_banner , "field 'mBanner'", ImageView.class);
    target.mAppBarLayout = c_2.a(c_2.b(source, R.id.app_bar , "field 'mAppBarLayout'"), R.id.app_bar , "field 'mAppBarLayout'", AppBarLayout.class);
    target.mAdBanner = c_2.a(c_2.b(source, R.id.adView , "field 'mAdBanner'"), R.id.adView , "field 'mAdBanner'", AdView.class);
    target.mTotal = c_2.a(c_2.b(source, R.id.txt_exercise_count , "field 'mTotal'"), R.id.txt_exercise_count , "field 'mTotal'", TextView.class);
    target.mKcal = c_2.a(c_2.b(source, R.id.txt_kcal , "field 'mKcal'"), R.id.txt_kcal , "field 'mKcal'", TextView.class);
    target.mExecutionTime = c_2.a(c_2.b(source, R.id.txt_time_execution , "field 'mExecutionTime'"), R.id.txt_time_execution , "field 'mExecutionTime'", TextView.class);
    target.mMuscleFocus = c_2.a(c_2.b(source, R.id.txt_muscle_focus , "field 'mMuscleFocus'"), R.id.txt_muscle_focus , "field 'mMuscleFocus'", TextView.class);
    target.mPlanLevel = c_2.a(c_2.b(source, R.id.txt_level , "field 'mPlanLevel'"), R.id.txt_level , "field 'mPlanLevel'", TextView.class);
    target.mCbX2 = c_2.a(c_2.b(source, R.id.cb_x2 , "field 'mCbX2'"), R.id.cb_x2 , "field 'mCbX2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any work, so a second unbind call sees
    // null and returns at once.
    PreviewActivity target = this.target;
    if (target == null) return;
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view of the
    // released layout.
    target.mDemoRc = null;
    target.mBanner = null;
    target.mAppBarLayout = null;
    target.mAdBanner = null;
    target.mTotal = null;
    target.mKcal = null;
    target.mExecutionTime = null;
    target.mMuscleFocus = null;
    target.mPlanLevel = null;
    target.mCbX2 = null;
  }
}
