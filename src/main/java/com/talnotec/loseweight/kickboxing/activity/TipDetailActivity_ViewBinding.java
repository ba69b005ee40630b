/*
 * Binds TipDetailActivity's tip image, title, content text and AdView banner to their layout
 * views. Each lookup is required and type-checked, so a missing id or a view of another class
 * stops binding with an exception naming the field.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

public class TipDetailActivity_ViewBinding implements Unbinder {
  public TipDetailActivity_ViewBinding(final TipDetailActivity target, View source) {

    target.mTipDemo = Utils.castView(Utils.findRequiredView(source, R.id.img_tip, "field 'mTipDemo'"), R.id.img_tip, "field 'mTipDemo'", ImageView.class);

    target.mTipTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_tip_title, "field 'mTipTitle'"), R.id.txt_tip_title, "field 'mTipTitle'", TextView.class);

    target.mTipContent = Utils.castView(Utils.findRequiredView(source, R.id.txt_tip_content, "field 'mTipContent'"), R.id.txt_tip_content, "field 'mTipContent'", TextView.class);

    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);

  }

  /**
   * The constructor registers nothing, so unbind has no listener to remove and leaves the fields
   * set.
   */
  @Override
  public void unbind() {

  }
}
