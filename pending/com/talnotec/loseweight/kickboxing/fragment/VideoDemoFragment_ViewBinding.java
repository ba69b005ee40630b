/*
 * Binds the videoView id to VideoDemoFragment.mVideoView and releases it on unbind.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

public class VideoDemoFragment_ViewBinding implements Unbinder {
  private VideoDemoFragment target;

  public VideoDemoFragment_ViewBinding(VideoDemoFragment videoDemoFragment, View view) {
    this.target = videoDemoFragment;
    // findRequiredView throws if the layout lacks videoView, and the description string names the
    // field in that error.
    videoDemoFragment.mVideoView = Utils.castView(Utils.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
  }

  @Override
  public void unbind() {
    VideoDemoFragment videoDemoFragment = this.target;
    // A second unbind returns here, because the first one cleared target.
    if (videoDemoFragment == null) {
      return;
    }
    this.target = null;
    videoDemoFragment.mVideoView = null;
  }
}
