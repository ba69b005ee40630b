/*
 * Hides AddFoodActivity's banner while the visible window shrinks, as when a soft keyboard opens,
 * and shows it again when the window grows back. It does this by comparing the visible frame
 * height between layout passes.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddFoodActivity activity;
    public final View rootView;
    public int lastHeight;
    public final Rect visibleRect;

    public KeyboardVisibilityListener(AddFoodActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        visibleRect = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        final int minDelta = 150;
        rootView.getWindowVisibleDisplayFrame(visibleRect);
        int currentHeight = visibleRect.height();

        // The first pass only records a baseline; after that, a change must exceed 150 px, so 1800
        // to 1000 hides the banner while 1000 to 1100 does nothing.
        if (lastHeight != 0) {
            if (lastHeight > currentHeight + minDelta) {
                activity.binding.adView.setVisibility(View.GONE);
            } else if (lastHeight + minDelta < currentHeight) {
                activity.binding.adView.setVisibility(View.VISIBLE);
            }
        }

        lastHeight = currentHeight;
    }
}
