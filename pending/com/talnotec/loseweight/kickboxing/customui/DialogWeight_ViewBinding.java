/*
 * Wires a DialogWeight to its inflated layout. The constructor finds each required view by id,
 * casts it into the dialog's fields and attaches a listener that sends clicks to the dialog's
 * single onClick(View). unbind detaches those listeners once and drops the stored views.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class DialogWeight_ViewBinding implements Unbinder {
    /**
     * The seven clickable views are kept only so unbind can clear their listeners. kgView also
     * serves as the marker for whether unbind has already run.
     */
    public View kgView;
    public View lbsView;
    public View incView;
    public View cmView;
    public View ftView;
    public View enterWeightButton;
    public View cancelWeightButton;

    /**
     * The source view must contain every id used here. Each description string names the dialog
     * field or method the view feeds, for the helper's use. Each unit label gets its own listener
     * class, but all of them call the same dialog onClick with the view, so the dialog must tell
     * the views apart by id.
     */
    public DialogWeight_ViewBinding(final DialogWeight target, View source) {
        View view = ViewBindingHelper.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
        target.mKg = ViewBindingHelper.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
        this.kgView = view;
        view.setOnClickListener(new KgClickListener(target));
        view = ViewBindingHelper.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
        target.mLbs = ViewBindingHelper.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
        this.lbsView = view;
        view.setOnClickListener(new LbsClickListener(target));
        view = ViewBindingHelper.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
        target.mInc = ViewBindingHelper.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
        this.incView = view;
        view.setOnClickListener(new IncClickListener(target));
        view = ViewBindingHelper.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
        target.mCm = ViewBindingHelper.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
        this.cmView = view;
        view.setOnClickListener(new CmClickListener(target));
        view = ViewBindingHelper.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
        target.mFt = ViewBindingHelper.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
        this.ftView = view;
        view.setOnClickListener(new FtClickListener(target));
        // The two edit texts get no click listener, so they are written only into the dialog and
        // not kept here.
        target.edtWeight = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
        target.edtHeight = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
        // The enter and cancel buttons are bound only for their click method, so the dialog gets
        // no field for them.
        view = ViewBindingHelper.findRequiredView(source, R.id.btn_enter_weight, "method 'onClick'");
        this.enterWeightButton = view;
        view.setOnClickListener(new EnterWeightClickListener(target));
        view = ViewBindingHelper.findRequiredView(source, R.id.btn_cancel_weight, "method 'onClick'");
        this.cancelWeightButton = view;
        view.setOnClickListener(new CancelWeightClickListener(target));
    }

    @Override
    public void unbind() {
        // All seven views are set together in the constructor and cleared together below, so a
        // null kgView means unbind already ran. A second call therefore throws.
        if (this.kgView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that points back at the dialog.
        this.kgView.setOnClickListener(null);
        this.kgView = null;
        this.lbsView.setOnClickListener(null);
        this.lbsView = null;
        this.incView.setOnClickListener(null);
        this.incView = null;
        this.cmView.setOnClickListener(null);
        this.cmView = null;
        this.ftView.setOnClickListener(null);
        this.ftView = null;
        this.enterWeightButton.setOnClickListener(null);
        this.enterWeightButton = null;
        this.cancelWeightButton.setOnClickListener(null);
        this.cancelWeightButton = null;
    }
}
