/*
 * Finds the rd_push_level view in the inflated layout and assigns it to the fragment's radioGroup
 * field, failing at once if the view is absent or is not a RadioGroup.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class PushUpLevelSetupFragment_ViewBinding implements Unbinder {

    public PushUpLevelSetupFragment_ViewBinding(PushUpLevelSetupFragment target, View view) {
        target.radioGroup = Utils.castView(
                Utils.findRequiredView(view, R.id.rd_push_level, "field 'radioGroup'"),
                R.id.rd_push_level,
                "field 'radioGroup'",
                RadioGroup.class);
    }

    @Override
    public void unbind() {
    }
}
