/*
 * Looks up the male and female option views in the inflated layout, stores them on the fragment
 * and gives each a click listener that calls the matching setter.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class GenderSetupFragment_ViewBinding implements Unbinder {

    public View femaleView;

    public View maleView;

    public GenderSetupFragment_ViewBinding(GenderSetupFragment target, View source) {
        // findRequiredView throws if the id is missing and puts the description string into the
        // error.
        View view = Utils.findRequiredView(source, R.id.lnMale, "field 'lnMale' and method 'setGenderMale'");
        target.lnMale = view;
        this.maleView = view;
        view.setOnClickListener(new MaleClickListener(target));
        View view2 = Utils.findRequiredView(source, R.id.lnFemale, "field 'lnFemale' and method 'setGenderFemale'");
        target.lnFemale = view2;
        this.femaleView = view2;
        view2.setOnClickListener(new FemaleClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
