/*
 * Plays a demo clip from the app's raw resources in a CustomVideoView. d0 reads the clip name from
 * the "video_demo" argument, and s0 builds an android.resource URI from that name and starts
 * playback. onConfigurationChanged reinflates the layout, rebinds it and restarts the clip in the
 * new layout.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

import player.PreparedListener;

import callback.VideoPreparedListener2;

public class VideoDemoFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    public String videoName;

    @Override
    public final void d0(Bundle bundle) {
        super.d0(bundle);
        Bundle bundle2 = A;
        // videoName stays null when there are no arguments, and getString also gives null when the
        // bundle lacks the key.
        boolean z = bundle2 != null;
        String string = z ? bundle2.getString("video_demo") : null;
        if (z) {
            this.videoName = string;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Because a root is given, inflate attaches the layout to this FrameLayout and returns the
        // FrameLayout, not the layout's own root.
        ViewGroup viewGroup2 = new FrameLayout(H());
        viewGroup2.removeAllViewsInLayout();
        View inflate = layoutInflater.inflate(R.layout.fragment_video_demo, viewGroup2);
        ButterKnife.a(inflate, this);
        return inflate;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        LayoutInflater layoutInflater = LayoutInflater.from(H());
        ViewGroup viewGroup = (ViewGroup) this.b0;
        // The group is cleared before reinflating so that the old layout's views do not pile up
        // beside the new ones.
        viewGroup.removeAllViewsInLayout();
        View inflate = layoutInflater.inflate(R.layout.fragment_video_demo, viewGroup);
        ButterKnife.a(inflate, this);
        // A null videoName becomes the string "null" here, and a name with no matching raw
        // resource yields identifier 0.
        int identifier = J().getResources().getIdentifier("" + this.videoName, "raw", J().getPackageName());
        String str = "android.resource://" + J().getPackageName() + "/" + identifier;
        this.mVideoView.setVideoURI(Uri.parse(str));
        this.mVideoView.setOnPreparedListener(new VideoPreparedListener2());
        mVideoView.start();
        Z = true;
    }

    @Override
    public final void s0(Bundle bundle, View view) {
        int identifier = J().getResources().getIdentifier("" + videoName, "raw", J().getPackageName());
        String str = "android.resource://" + J().getPackageName() + "/" + identifier;
        this.mVideoView.setVideoURI(Uri.parse(str));
        this.mVideoView.setOnPreparedListener(new PreparedListener(1));
        mVideoView.start();
    }

}
