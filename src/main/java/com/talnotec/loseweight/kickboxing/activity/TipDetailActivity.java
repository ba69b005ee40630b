/*
 * Shows a single tip's title, text and image, taken from the parcelable extra "TIP_OBJECT". The
 * view fields are filled by TipDetailActivity_ViewBinding, while the nested Binding keeps the ad
 * view for callbacks. A banner is requested only when the ad settings allow it.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.model.Tip;

import settings.SettingsStore;

/** Shows one tip handed in as the "TIP_OBJECT" extra (TipViewHolder opens it). */
public class TipDetailActivity extends AppCompatActivity {
    public ImageView mTipDemo;
    public TextView mTipTitle;
    public TextView mTipContent;
    public AdView mAdBanner;
    public InterstitialAd interstitialAd;
    public Binding binding;

    /** The views the ad callbacks reach. */
    public static final class Binding {
        /**
         * Looked up once from the content root when the screen is created.
         */
        public final View adView;

        Binding(View root) {
            adView = root.findViewById(R.id.adView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);
        View root = findViewById(android.R.id.content);
        binding = new Binding(root);
        // The tip views and mAdBanner used below are given values only through this call, so it
        // has to run before any of them is touched.
        new TipDetailActivity_ViewBinding(this, root);
        Tip tip = getIntent().getParcelableExtra("TIP_OBJECT");
        // A missing extra leaves the texts empty instead of stopping the screen.
        if (tip != null) {
            mTipTitle.setText(tip.title);
            mTipContent.setText(tip.content);
            // Glide loads the image only when one is set; otherwise mTipDemo keeps whatever the
            // layout gives it.
            if (tip.image != null) Glide.with(this).load(tip.image).into(mTipDemo);
        }
        SettingsStore prefs = SettingsStore.getInstance(this);
        // Unlike TipActivity, no branch hides the banner when ads are off; it simply gets no
        // request.
        if (prefs.isAdsEnabled() && prefs.canRequestAds()) {
            mAdBanner.loadAd(new AdRequest.Builder().build());
            mAdBanner.setAdListener(new AdLoadListener(this, 5));
        }
    }
}
