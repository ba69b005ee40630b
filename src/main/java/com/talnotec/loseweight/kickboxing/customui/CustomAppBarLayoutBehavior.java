/*
 * App bar behaviour that refuses to start a nested scroll while shouldScroll is false, so
 * scrolling content no longer collapses or expands the bar. While it is true, the standard
 * behaviour decides.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** App bar behaviour whose nested scrolling can be switched off (the preview's edit mode). */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public boolean shouldScroll = true;

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return shouldScroll && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
