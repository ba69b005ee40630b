/*
 * Fills a DialogPreRating's rating image, rating bar, title and feedback text from an inflated
 * layout, and attaches listeners to its close and rate buttons. Only the two buttons are kept
 * here, because unbind needs them to detach the listeners. The four bound views stay on the dialog
 * object.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;

import t2.c_2;

public class DialogPreRating_ViewBinding implements Unbinder {
    public View btnClose;
    public View btnRate;

    /**
     * Binds four views and routes close and rate to onClick; any missing id in the layout throws.
     */
    public DialogPreRating_ViewBinding(final DialogPreRating rating, View view) {
        rating.imgRating = c_2.a(c_2.b(view, R.id.img_rate, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
        rating.mRatingBar = c_2.a(c_2.b(view, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
        rating.mPreRateTitle = c_2.a(c_2.b(view, R.id.txt_pre_rate_title, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
        rating.mPreRateFeedback = c_2.a(c_2.b(view, R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
        // The buttons are looked up after the four fields. A layout that lacks one of those fields
        // therefore fails before any listener is attached.
        View view2 = c_2.b(view, R.id.btn_close, "method 'onClick'");
        btnClose = view2;
        view2.setOnClickListener(new PreRatingCloseListener(rating));
        View view3 = c_2.b(view, R.id.btn_rate, "method 'onClick'");
        btnRate = view3;
        view3.setOnClickListener(new PreRatingRateListener(rating));
    }

    @Override
    public void unbind() {
        // Unbind must run only once: the fields are nulled without a check, so a second call
        // throws NullPointerException.
        btnClose.setOnClickListener(null);
        btnClose = null;
        btnRate.setOnClickListener(null);
        btnRate = null;
    }
}
