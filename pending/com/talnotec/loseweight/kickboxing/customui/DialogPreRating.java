/*
 * Asks for a star rating before sending the user on. A selectedRating of 5 records "IS_RATED" in
 * shared preferences and opens the store page for this package, while any other value opens
 * DialogRating instead. s0 switches AppOpenManager's appResumeEnabled off while the dialog is up.
 * onCancel and onDismiss switch it back on only when the remote-config flag "app_open_resume" is
 * true, so with that flag off it stays false. Each handled click is logged to Firebase Analytics
 * and then closes this dialog through K0.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.n_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.AppOpenManager;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

import config.RemoteConfig;

import listener.StarChangeListener;

public class DialogPreRating extends n_2 {

    /**
     * Starts at 5, so pressing rate before any star change takes the store branch.
     */
    public int selectedRating = 5;
    @BindView(R.id.img_rate)
    public ImageView imgRating;
    @BindView(R.id.ratingBar)
    public CustomRatingBar mRatingBar;
    @BindView(R.id.txt_pre_rate_title)
    public TextView mPreRateTitle;
    @BindView(R.id.txt_pre_rate_feedback)
    public TextView mPreRateFeedback;

    @Override
    public final Dialog L0(Bundle savedInstanceState) {
        Dialog dialog = super.L0(savedInstanceState);
        // requestFeature must come before content is added, so it runs right after super.L0.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public final View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pre_rating, container, false);
        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Same restore as onDismiss. The flag is read from RemoteConfig on each call.
        if (RemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().appResumeEnabled = true;
        }
    }

    @Override
    public final void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        E0(true);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_close:
                // Close only logs the event. The dialog is closed by the K0 call after the switch.
                FirebaseAnalytics.getInstance(J()).a(new Bundle(), "click_close_scr_pre_rating");
                break;


            case R.id.btn_rate:
                // Open Rating page
                Bundle params = new Bundle();
                // The chosen rating is sent with the event under the "Rate" key.
                params.putInt("Rate", selectedRating);
                FirebaseAnalytics.getInstance(J()).a(params, "click_rate_scr_pre_rating");

                if (selectedRating == 5) {
                    Context context = H();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                    // The preferences file name comes from androidx.preference.e.a(context).
                    // commit writes synchronously, so IS_RATED is stored before the store page is
                    // started.
                    SharedPreferences sharedPref = context.getSharedPreferences(androidx.preference.e.a(context), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("IS_RATED", true);
                    editor.commit();
                    AppOpenManager.getInstance().disableAdResumeByClick = true;
                    String appPackageName = H().getPackageName();
                    Uri uri = Uri.parse("market://details?id=" + appPackageName);
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    // FLAG_ACTIVITY_NO_HISTORY keeps the store activity out of the history stack
                    // once the user leaves it.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // If nothing handles the market: scheme, H0 throws ActivityNotFoundException
                    // and the same page is opened through the web URL instead.
                    try {
                        H0(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        H0(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=" + H().getPackageName())));
                    }
                } else {
                    // Any rating other than 5 hands over to DialogRating, passed to P0 with
                    // H().z0() and the tag "rating". This dialog still closes below.
                    DialogRating dialogRating = new DialogRating();
                    dialogRating.P0(H().z0(), "rating");
                }
                break;

            default:
                // Unknown ids return early and skip the close at the end.
                return;
        }

        // Reached by both btn_close and btn_rate, after their logging and navigation.
        K0(false, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (RemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().appResumeEnabled = true;
        }
    }

    @Override
    public final void q0() {
        super.q0();

        Dialog dialog = F0;

        if (dialog != null) {
            // The window is stretched to full width while its height follows the content. Both
            // calls are guarded because F0 may be null.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void s0(Bundle savedInstanceState, View view) {
        FirebaseAnalytics.getInstance(J()).a(new Bundle(), "scr_pre_rating");

        mRatingBar.setStars(0.0F);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);
        mPreRateFeedback.setText(O(R.string.txt_pre_rate_feedback_default));
        mRatingBar.setOnStarChangeListener(new StarChangeListener(this));
        // Stays off for as long as the dialog is up. onCancel and onDismiss are the only places
        // here that switch it back on.
        AppOpenManager.getInstance().appResumeEnabled = false;
    }

    @Override
    public final void h0() {
        superOnDestroyView();
    }

    private void superOnDestroyView() {
        // When F0 is set and N() is true, its dismiss message is cleared before super.h0() runs.
        if (F0 != null && N())
            F0.setDismissMessage(null);
        super.h0();
    }


}
