/*
 * Looks up the views of the first-open language screen in the inflated layout and stores them in
 * fields of the given activity, then wires the done button to finishLanguage through
 * FinishLanguageClickListener. All lookups run in the constructor, so the activity's fields are
 * set once it returns.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.loseweight.kickboxing.R;

import viewbinding.ViewBindingHelper;

public class LanguageFirstOpenActivity_ViewBinding implements Unbinder {
  public LanguageFirstOpenActivity_ViewBinding(LanguageFirstOpenActivity target, View source) {
    View view;
    target.rcLanguage = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.rcLanguage, "field 'rcLanguage'"), R.id.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
    target.layoutAdNative = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The done button gets no field on the activity; only this binding keeps it, in imgDone.
    view = ViewBindingHelper.findRequiredView(source, R.id.imgDone, "method 'finishLanguage'");
    this.imgDone = view;
    view.setOnClickListener(new FinishLanguageClickListener(target));
  }

  public void unbind() {
  }

  public View imgDone;
}
