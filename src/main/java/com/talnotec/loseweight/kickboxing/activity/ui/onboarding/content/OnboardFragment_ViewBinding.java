/*
 * Finds the onboarding page's title, intro and image views in the inflated layout and stores them
 * in the fragment's fields. ButterKnife's Utils throws an IllegalStateException naming the field
 * when an id is missing or the view has the wrong type, so layout changes fail as soon as the view
 * is created.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.onboarding.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class OnboardFragment_ViewBinding implements Unbinder {
  public OnboardFragment_ViewBinding(OnboardFragment target, View source) {
    target.tvOnBoardTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvOnboardTitle, "field 'tvOnBoardTitle'"), R.id.tvOnboardTitle, "field 'tvOnBoardTitle'", TextView.class);
    target.tvOnBoardIntro = Utils.castView(Utils.findRequiredView(source, R.id.tvOnboardIntro, "field 'tvOnBoardIntro'"), R.id.tvOnboardIntro, "field 'tvOnBoardIntro'", TextView.class);
    target.imgOnboardIntro = Utils.castView(Utils.findRequiredView(source, R.id.imgOnboardIntro, "field 'imgOnboardIntro'"), R.id.imgOnboardIntro, "field 'imgOnboardIntro'", ImageView.class);
  }

  public void unbind() {
  }
}
