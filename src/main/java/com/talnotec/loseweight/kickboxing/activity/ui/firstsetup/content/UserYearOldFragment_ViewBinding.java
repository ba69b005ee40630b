/*
 * Finds the npYearOld view in the inflated layout and assigns it to the fragment field, throwing
 * at once if the view is missing or is not a NumberPicker.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class UserYearOldFragment_ViewBinding implements Unbinder {

    public UserYearOldFragment_ViewBinding(UserYearOldFragment target, View view) {
        target.npYearOld = Utils.castView(
                Utils.findRequiredView(view, R.id.npYearOld, "field 'npYearOld'"),
                R.id.npYearOld,
                "field 'npYearOld'",
                NumberPicker.class);
    }

    @Override
    public void unbind() {
    }
}
