/*
 * Routes a click on the male option to GenderSetupFragment.setGenderMale; the ButterKnife
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MaleClickListener extends DebouncingOnClickListener {
    public final GenderSetupFragment fragment;

    public MaleClickListener(GenderSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.setGenderMale();
    }

}
