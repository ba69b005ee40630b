/*
 * Binds ExploreActivity's mExploreRc field to the RecyclerView rc_explore, and throws an exception
 * if that view is missing.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.loseweight.kickboxing.R;

public class ExploreActivity_ViewBinding implements Unbinder {
  public ExploreActivity_ViewBinding(final ExploreActivity target, View source) {

    target.mExploreRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_explore, "field 'mExploreRc'"), R.id.rc_explore, "field 'mExploreRc'", RecyclerView.class);

  }

  /**
   * No listener was attached, so there is nothing to detach, and mExploreRc stays set.
   */
  @Override
  public void unbind() {

  }
}
