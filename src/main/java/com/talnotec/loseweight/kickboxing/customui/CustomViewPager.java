package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the onboarding and first-setup screens; their buttons turn its pages. */
public class CustomViewPager extends ViewPager {
    /**
     * Adds nothing to ViewPager; swiping is not turned off here.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
