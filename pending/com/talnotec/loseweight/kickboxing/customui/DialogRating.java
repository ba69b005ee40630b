/*
 * Shows a star rating bar with a feedback text box and reports both to Firebase Analytics. When
 * the view is set up, the event scr_rating_feedback is logged and the bar is reset to zero of five
 * stars. Pressing the submit button, which DialogRating_ViewBinding wires to closeFeedback(), logs
 * click_submit_scr_rating_feedback with the rating and the text and then calls K0(false, false).
 * The window takes the full width, the height of its content, and a transparent background.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;

public class DialogRating extends DialogFragment {


    @BindView(R.id.ratingBar)
    public CustomRatingBar mRatingBar;
    @BindView(R.id.edtFeedBack)
    public EditText edtFeedback;

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        E0(true);

    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle args) {

        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        ButterKnife.a(view, this);


        return view;
    }

    @OnClick()
    public void closeFeedback() {
        Bundle bundle = new Bundle();
        // getStars() is cast to int, so a fractional rating is truncated: 3.5 stars is sent as
        // RATE 3.
        bundle.putInt("RATE", (int) mRatingBar.getStars());
        bundle.putString("Feedback", edtFeedback.getText().toString());
        FirebaseAnalytics.getInstance(J()).a(bundle, "click_submit_scr_rating_feedback");
        K0(false, false);
    }

    @Override
    public void h0() {
        if (F0 != null && N()) {
            // Dialog.setDismissMessage(null) drops any Message the dialog would send when it is
            // dismissed. This runs only when F0 exists and N() is true, and always before
            // super.h0().
            F0.setDismissMessage(null);
        }
        super.h0();
    }

    @Override
    public void q0() {
        super.q0();
        Dialog dialog = F0;
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With a transparent window background, only what the inflated layout draws itself is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public void s0(Bundle savedInstanceState, View view) {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(J()).a(bundle, "scr_rating_feedback");
        // Each showing starts unrated at zero stars, and the user can change it in steps up to a
        // maximum of 5.
        mRatingBar.setStars(0);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);
    }




}
