/*
 * Binds HistoryFragment's seven view fields by id from the inflated layout and clears them again
 * on unbind. HistoryFragment.onCreateView triggers this through ButterKnife.bind before returning
 * its view, so the fields are set before onViewCreated uses them.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.a.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.calendarView = Utils.b(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    // Ids differ from the field names: rc_history fills mHistoryRc, prg_loading fills mLoadingPrg
    // and adView fills mAdBanner.
    target.mHistoryRc = Utils.b(source, R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mMonth = Utils.b(source, R.id.txt_month, "field 'mMonth'", TextView.class);
    target.mDuration = Utils.b(source, R.id.txt_duration, "field 'mDuration'", TextView.class);
    target.mCalories = Utils.b(source, R.id.txt_calories, "field 'mCalories'", TextView.class);
    target.mLoadingPrg = Utils.b(source, R.id.prg_loading, "field 'mLoadingPrg'", ProgressBar.class);
    target.mAdBanner = Utils.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Works only once; target is cleared right after this check, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.mHistoryRc = null;
    target.mMonth = null;
    target.mDuration = null;
    target.mCalories = null;
    target.mLoadingPrg = null;
    target.mAdBanner = null;
  }
}
