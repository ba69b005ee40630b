/*
 * Finds the unit radio group, the weight picker, the two height pickers and the three unit labels
 * in the inflated layout, and assigns each to the matching fragment field. findRequiredView throws
 * if an id is absent and castView throws if the view has another type, so a layout mismatch fails
 * while the view is being created rather than later.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class UserInfoSetupFragment_ViewBinding implements Unbinder {

    public UserInfoSetupFragment_ViewBinding(UserInfoSetupFragment target, View view) {
        target.rgUnit = Utils.castView(
                Utils.findRequiredView(view, R.id.rgUnit, "field 'rgUnit'"),
                R.id.rgUnit,
                "field 'rgUnit'",
                RadioGroup.class);
        // The weight picker field is filled from the npWeight1 id; the description string names
        // the field, not the id.
        target.npWeight = Utils.castView(
                Utils.findRequiredView(view, R.id.npWeight1, "field 'npWeight'"),
                R.id.npWeight1,
                "field 'npWeight'",
                NumberPicker.class);
        target.npHeight1 = Utils.castView(
                Utils.findRequiredView(view, R.id.npHeight1, "field 'npHeight1'"),
                R.id.npHeight1,
                "field 'npHeight1'",
                NumberPicker.class);
        // npHeight2 and tvHeightUnit2 are bound even though metric mode hides them, since
        // applyUnitDefaults and the fragment set their visibility and ranges.
        target.npHeight2 = Utils.castView(
                Utils.findRequiredView(view, R.id.npHeight2, "field 'npHeight2'"),
                R.id.npHeight2,
                "field 'npHeight2'",
                NumberPicker.class);
        target.tvWeightUnit = Utils.castView(
                Utils.findRequiredView(view, R.id.txt_weight_unit, "field 'tvWeightUnit'"),
                R.id.txt_weight_unit,
                "field 'tvWeightUnit'",
                TextView.class);
        target.tvHeightUnit1 = Utils.castView(
                Utils.findRequiredView(view, R.id.txt_height_unit_1, "field 'tvHeightUnit1'"),
                R.id.txt_height_unit_1,
                "field 'tvHeightUnit1'",
                TextView.class);
        target.tvHeightUnit2 = Utils.castView(
                Utils.findRequiredView(view, R.id.txt_height_unit_2, "field 'tvHeightUnit2'"),
                R.id.txt_height_unit_2,
                "field 'tvHeightUnit2'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
