package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/**
 * The tips screen. Only its banner is named by the first commit (AdLoadListener kind 4 shows it once it
 * loads); no first-commit line starts the screen.
 */
public class TipActivity extends AppCompatActivity {

    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adView = new AdView(this);
        setContentView(adView);
    }
}
