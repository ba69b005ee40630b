package com.talnotec.loseweight.kickboxing.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.loseweight.kickboxing.customui.CustomViewPager;

/** Views of the onboarding screen (activity_boarding), filled in by BoardingActivity. */
public final class ActivityBoardingBinding {
    /**
     * The fields are not final and start null. They are set from outside; nothing here inflates
     * the layout.
     */
    public FrameLayout adContainer;
    public TabLayout tabLayout;
    public TextView nextButton;
    public TextView skipButton;
    public CustomViewPager viewPager;
}
