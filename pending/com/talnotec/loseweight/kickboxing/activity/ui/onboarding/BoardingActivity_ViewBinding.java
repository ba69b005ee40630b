/*
 * Binds the onboarding screen's pager, page indicator, native ad container and shimmer placeholder
 * into the given activity's fields, and wires the next and skip texts to the activity's nextIntro
 * and skip methods. Each lookup happens in the constructor against the inflated source view, so
 * the activity's fields are filled once it returns.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomViewPager;

import viewbinding.ViewBindingHelper;

public class BoardingActivity_ViewBinding implements Unbinder {
  public BoardingActivity_ViewBinding(BoardingActivity target, View source) {
    View view;
    target.vpOnboard = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.vpOnboard, "field 'vpOnboard'"), R.id.vpOnboard, "field 'vpOnboard'", CustomViewPager.class);
    target.pageIndicator = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.layoutAdNative = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The view found for tvNext is reused both as the activity's TextView field and as the click
    // target, so the layout is searched only once for it.
    view = ViewBindingHelper.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'nextIntro'");
    target.tvNext = ViewBindingHelper.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    this.tvNext = view;
    view.setOnClickListener(new NextIntroClickListener(target));
    // Same pattern as tvNext, with the click going to skip.
    view = ViewBindingHelper.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'skip'");
    target.tvSkip = ViewBindingHelper.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    this.tvSkip = view;
    view.setOnClickListener(new SkipClickListener(target));
  }

  public void unbind() {
  }

  public View tvNext;
  public View tvSkip;
}
