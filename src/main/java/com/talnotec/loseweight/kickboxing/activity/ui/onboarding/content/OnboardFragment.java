/*
 * Shows one onboarding page: a title, an intro text and an image read from the app's assets.
 * onCreate copies the three strings out of the arguments bundle, onCreateView inflates the layout
 * and binds its views, and onViewCreated fills them. This relies on the fragment lifecycle running
 * those three methods in that order.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.onboarding.content;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.bumptech.glide.Glide;
import com.talnotec.loseweight.kickboxing.R;

public class OnboardFragment extends Fragment {
    public String intro, title, imageAsset;
    public TextView tvOnBoardTitle, tvOnBoardIntro;
    public ImageView imgOnboardIntro;

    public OnboardFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keys param1, param2 and param3 hold the title, the intro and the image file name; with
        // no arguments bundle all three stay null.
        if (getArguments() != null) {
            this.title = getArguments().getString("param1");
            this.intro = getArguments().getString("param2");
            this.imageAsset = getArguments().getString("param3");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Views must be bound before onViewCreated runs, because it writes to these fields without checks.
        new OnboardFragment_ViewBinding(this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);
        Context context = requireContext();
        Glide.with(context).load(Uri.parse("file:///android_asset/onboards/" + imageAsset)).into(imgOnboardIntro);

    }
}
