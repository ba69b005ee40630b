/*
 * Bottom-sheet callback bound to the one BottomSheetBehavior it is constructed with, as installed
 * by DialogDemoWorkout.configureBottomSheet. In c, a STATE_DRAGGING change passes STATE_EXPANDED
 * to that behavior's E.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Keeps the sheet expanded as soon as the user starts dragging it.
public final class SheetCallback extends BottomSheetBehavior.c_2 {
    public final BottomSheetBehavior behavior;

    public SheetCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void c(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.E(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void b(View bottomSheet) {
    }
}
