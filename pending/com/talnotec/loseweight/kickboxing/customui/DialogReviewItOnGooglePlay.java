/*
 * Shows a dialog that reports a completed day and offers to rate the app. onCreateDialog removes
 * the title, sizes the window to its content and, when k() is non-null, reads currentDay from its
 * "CURRENT" int. onCreateView inflates the layout and binds mDayDone, and onViewCreated writes the
 * day into it. The rate button leads through onClick to openGooglePlay, which stores a review flag
 * and then opens the app's store page.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import b.l.a.DialogFragment;

import butterknife.ButterKnife;

import com.talnotec.loseweight.kickboxing.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DialogReviewItOnGooglePlay extends DialogFragment {

    public TextView mDayDone;

    /**
     * Stays 0 unless onCreateDialog found a non-null k(); onViewCreated shows whatever value it
     * holds at that point.
     */
    public int currentDay;

    /**
     * Dispatches by view id; any id other than the two buttons matches no case and does nothing.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_rate:
                openGooglePlay(f());
                break;

            case R.id.btn_close:
                i(false);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_review_it_on_google_play, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // With currentDay 5 this reads "Day 5 Completed".
        mDayDone.setText("Day " + currentDay + " Completed");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Without this guard the getInt call would fail when k() returns null; in that case
        // currentDay keeps its previous value.
        if (k() != null){
            currentDay = k().getInt("CURRENT");
        }

        return dialog;
    }

    private void openGooglePlay(Activity act) {

        DateFormat dateFormat = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(act).edit();
        // commit writes NUMBER_REVIEW synchronously, so the flag is stored before the store app
        // takes over.
        editor.putInt("NUMBER_REVIEW", 1);
        editor.commit();

        Uri uri = Uri.parse("market://details?id=" + act.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The market: scheme needs an installed store app; when nothing handles it,
        // ActivityNotFoundException leads to the same page over http in whatever app handles web
        // links.
        try {
            startActivity(goToMarket, null);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + act.getPackageName())), null);
        }
    }
}
