package com.talnotec.loseweight.kickboxing.activity.ui.onboarding.content;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.b_2;
import com.talnotec.loseweight.kickboxing.R;

/**
 * Shows one onboarding page: a title, an intro text and an image loaded from the app's assets.
 */
public class OnboardFragment extends q_2 {
    public String intro, title, imageAsset;
    @BindView
    public TextView tvOnBoardTitle, tvOnBoardIntro;
    @BindView
    public ImageView imgOnboardIntro;

    public OnboardFragment() {
        // Required empty public constructor
    }

    @Override
    public final void d0(Bundle bundle) {
        super.d0(bundle);
        // With no arguments all three strings stay null, so the texts show empty and the image
        // path ends in "null".
        if (this.A != null) {
            // The keys map in order: param1 is the title, param2 the intro and param3 the image
            // file name.
            this.title = A.getString("param1");
            this.intro = A.getString("param2");
            this.imageAsset = A.getString("param3");
        }
    }

    @Override
    public final View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Views must be bound before s0 runs, because s0 writes to these fields without checks.
        ButterKnife.a(v, this);
        return v;
    }

    @Override
    public final void s0(Bundle savedInstanceState, View view) {
        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);
        Context context = z0();
        b_2.c(context).f(context).l(Uri.parse("file:///android_asset/onboards/" + imageAsset)).x(imgOnboardIntro);

    }
}
