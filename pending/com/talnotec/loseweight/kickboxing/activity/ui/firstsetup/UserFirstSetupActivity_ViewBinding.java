/*
 * Binds UserFirstSetupActivity's pager, tab indicator, native ad container, shimmer placeholder,
 * banner and step label to their views, and routes Next clicks to goNext through a debounced
 * listener. Every lookup is required, so a layout missing any of these ids fails at bind time
 * instead of leaving a null field.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomViewPager;

public class UserFirstSetupActivity_ViewBinding implements Unbinder {
  public UserFirstSetupActivity_ViewBinding(final UserFirstSetupActivity target,
                                            View source) {

    target.vpUserSetup = Utils.castView(Utils.findRequiredView(source, R.id.vpUserSetup, "field 'vpUserSetup'"), R.id.vpUserSetup, "field 'vpUserSetup'", CustomViewPager.class);

    target.pageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);

    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);

    // The field name differs from the id here: shimmerFrameLayout is read from
    // shimmer_container_native, and the error message names the field.
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);

    // In this activity, mBanner is the AdView with id adView.
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mBanner'"), R.id.adView, "field 'mBanner'", AdView.class);

    target.tvStepUserSetup = Utils.castView(Utils.findRequiredView(source, R.id.tvStepUserSetup, "field 'tvStepUserSetup'"), R.id.tvStepUserSetup, "field 'tvStepUserSetup'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    // Held only so that unbind can clear the listener; unbind leaves the target's view fields set.
    this.btnNext = view;
    view.setOnClickListener(new UserFirstSetupNextClickListener(target));
  }

  @Override
  public void unbind() {

    this.btnNext.setOnClickListener(null);
    this.btnNext = null;
  }
  public View btnNext;
}
