package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.Utils;

import com.talnotec.loseweight.kickboxing.R;

import app.fitness.workout.core.ui.CloseClickListener;
import app.fitness.workout.core.ui.RateClickListener;

/**
 * Wires a DialogReviewItOnGooglePlay to its inflated view. It stores the txt_day_done view in
 * mDayDone and attaches click listeners, each built from this binding and the target, to btn_rate
 * and btn_close.
 */
public class DialogReviewItOnGooglePlay_ViewBinding implements Unbinder {
  private DialogReviewItOnGooglePlay target;
  private View viewBtn_rate;
  private View viewBtn_close;

  public DialogReviewItOnGooglePlay_ViewBinding(DialogReviewItOnGooglePlay target, View source) {
    this.target = target;

    target.mDayDone = Utils.b(source, R.id.txt_day_done, "field 'mDayDone'", TextView.class);
    viewBtn_rate = Utils.a(source, R.id.btn_rate, "method 'onClick'");
    viewBtn_rate.setOnClickListener(new RateClickListener(this, target));
    viewBtn_close = Utils.a(source, R.id.btn_close, "method 'onClick'");
    viewBtn_close.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    target.mDayDone = null;
    viewBtn_rate.setOnClickListener(null);
    viewBtn_close.setOnClickListener(null);
  }
}
