/*
 * Binds ExploreDetailActivity's mDetailExploreRc field to the RecyclerView rc_detail_explore. A
 * missing id or a wrong view type raises an exception naming the field.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.loseweight.kickboxing.R;

public class ExploreDetailActivity_ViewBinding implements Unbinder {
  public ExploreDetailActivity_ViewBinding(final ExploreDetailActivity target, View source) {

    target.mDetailExploreRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_detail_explore, "field 'mDetailExploreRc'"), R.id.rc_detail_explore, "field 'mDetailExploreRc'", RecyclerView.class);

  }

  /**
   * Empty because the constructor registers no listeners and keeps no views of its own.
   */
  @Override
  public void unbind() {

  }
}
