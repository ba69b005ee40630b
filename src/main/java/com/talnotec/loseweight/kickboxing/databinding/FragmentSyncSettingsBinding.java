/*
 * Holder that keeps the sync sheet's root ConstraintLayout and three child views passed in through
 * the constructor.
 */
package com.talnotec.loseweight.kickboxing.databinding;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the Health Connect sync sheet: close image, sync switch, Health Connect text. */
public final class FragmentSyncSettingsBinding {
    public final ConstraintLayout root;
    public final ImageView first;
    public final Switch syncSwitch;
    public final TextView third;

    /**
     * The views are only stored; no listener is wired and nothing is looked up here.
     */
    public FragmentSyncSettingsBinding(ConstraintLayout root, ImageView first, Switch syncSwitch, TextView third) {
        this.root = root;
        this.first = first;
        this.syncSwitch = syncSwitch;
        this.third = third;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
