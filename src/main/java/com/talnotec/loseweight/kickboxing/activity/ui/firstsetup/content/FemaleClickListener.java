/*
 * Routes a click on the female option to GenderSetupFragment.setGenderFemale; the ButterKnife
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FemaleClickListener extends DebouncingOnClickListener {
    public final GenderSetupFragment fragment;

    public FemaleClickListener(GenderSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.setGenderFemale();
    }

}
