/*
 * Builds the policy page in code, without a layout file: a padded TextView of the HTML policy
 * string inside a ScrollView, plus an up button that closes the screen.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.loseweight.kickboxing.R;

/**
 * The privacy policy screen that settings opens: a titled page with back navigation and the
 * policy text in a scrolling view.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_privacy_policy);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView text = new TextView(this);
        // Turns 16 dp into pixels. At a density of 2.0 this gives 32 px, and the cast drops any
        // fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        // The string resource is parsed as HTML, so its markup shows as formatting.
        text.setText(Html.fromHtml(getString(R.string.privacy_policy_text)));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity and returns to the screen below it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
