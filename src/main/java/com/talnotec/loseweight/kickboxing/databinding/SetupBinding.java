/*
 * Holder for the first-setup screen's views, filled by the constructor. Three of the views are
 * stored under two field names each, so code using either name reaches the same view.
 */
package com.talnotec.loseweight.kickboxing.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.loseweight.kickboxing.customui.CustomViewPager;

/** Views of the first setup screen (activity_user_first_setup), under the names its users give them. */
public final class SetupBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final Button nextButton;
    public final FrameLayout nativeContainer;
    public final FrameLayout adContainer;
    public final TabLayout tabLayout;
    public final TextView stepText;
    public final TextView stepLabel;
    public final CustomViewPager viewPager;
    public final CustomViewPager pager;

    public SetupBinding(RelativeLayout root, AdView adView, Button nextButton, FrameLayout nativeContainer,
                        TabLayout tabLayout, TextView stepText, CustomViewPager viewPager) {
        this.root = root;
        this.adView = adView;
        this.nextButton = nextButton;
        this.nativeContainer = nativeContainer;
        // adContainer and nativeContainer are one FrameLayout, so content added through one name
        // shows under the other.
        this.adContainer = nativeContainer;
        this.tabLayout = tabLayout;
        this.stepText = stepText;
        // stepLabel and stepText are one TextView; text set through either replaces the other's.
        this.stepLabel = stepText;
        this.viewPager = viewPager;
        // pager and viewPager both hold the single CustomViewPager passed in, so page changes
        // through one show in the other.
        this.pager = viewPager;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
