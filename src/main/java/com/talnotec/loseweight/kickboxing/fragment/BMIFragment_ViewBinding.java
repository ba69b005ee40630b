/*
 * Looks up the BMI screen's views in the inflated layout, stores them in the fragment's fields,
 * and attaches a click listener to each tappable one. Every listener forwards to the same
 * BMIFragment.onClick, so the fragment tells the unit toggles, the weight and height fields and
 * the edit button apart by the view it receives. The constructor must run after the layout is
 * inflated, because each lookup is required and fails at once when an id is absent or the view has
 * another type.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.BMIView;

public class BMIFragment_ViewBinding implements Unbinder {
  /**
   * Three display-only views, bmiView, mBmiStatus and mBmiCal, are only assigned to fields; every
   * other view found here also gets a listener.
   */
  public BMIFragment_ViewBinding(final BMIFragment target, View source) {
    target.bmiView = Utils.castView(Utils.findRequiredView(source, R.id.bmiView, "field 'bmiView'"),
        R.id.bmiView, "field 'bmiView'", BMIView.class);
    target.mBmiStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_bmi, "field 'mBmiStatus'"),
        R.id.txt_status_bmi, "field 'mBmiStatus'", TextView.class);
    // One local is reused so each clickable view is found once, cast into its fragment field, kept
    // in a public field of this object, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    kgView = view;
    view.setOnClickListener(new KgClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    lbsView = view;
    view.setOnClickListener(new LbsClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    incView = view;
    view.setOnClickListener(new IncClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    cmView = view;
    view.setOnClickListener(new CmClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    ftView = view;
    view.setOnClickListener(new FtClickListener(target));
    target.mBmiCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_bmi_cal, "field 'mBmiCal'"),
        R.id.txt_bmi_cal, "field 'mBmiCal'", TextView.class);
    // The weight and height entries are cast to plain TextView, so any TextView subclass in the
    // layout passes the cast.
    view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight' and method 'onClick'");
    target.edtWeight = Utils.castView(view, R.id.edt_weight, "field 'edtWeight'", TextView.class);
    weightView = view;
    view.setOnClickListener(new WeightClickListener(target));
    view = Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight' and method 'onClick'");
    target.edtHeight = Utils.castView(view, R.id.edt_height, "field 'edtHeight'", TextView.class);
    heightView = view;
    view.setOnClickListener(new HeightClickListener(target));
    // The txt_edit view has no fragment field and is reachable only through editView and its
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new EditClickListener(target));
  }

  @Override
  public void unbind() {

  }

  /**
   * Holds the txt_kg view after construction; each View field below likewise keeps the view its
   * listener was attached to.
   */
  public View kgView;

  public View lbsView;

  public View incView;

  public View cmView;

  public View ftView;

  public View weightView;

  public View heightView;

  public View editView;
}
