/*
 * Connects a DialogRating to its inflated view. The constructor fills the edtFeedback and
 * mRatingBar fields from the view by id and routes clicks on btnSubmitRate to closeFeedback(). The
 * submit view is kept so that unbind() can detach that listener.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;

import binding.ClickListenerBase;
import binding.ViewBindingHelper;

public class DialogRating_ViewBinding implements Unbinder {
    public View submitButton;

    public DialogRating_ViewBinding(final DialogRating rating, View view) {
        rating.edtFeedback = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.edtFeedBack, "field 'edtFeedback'"), R.id.edtFeedBack, "field 'edtFeedback'", EditText.class);
        rating.mRatingBar = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
        // Only the submit button is stored, because it is the only view given a listener here.
        View submit = ViewBindingHelper.findRequiredView(view, R.id.btnSubmitRate, "method 'closeFeedback'");
        this.submitButton = submit;
        submit.setOnClickListener(new ClickListenerBase() {
            @Override
            public final void doClick(View v) {
                rating.closeFeedback();
            }
        });

    }

    @Override
    public void unbind() {
        View submit = this.submitButton;
        // After the first unbind() the field is null, so a second call does nothing.
        if (submit != null) {
            submit.setOnClickListener(null);
            this.submitButton = null;
        }
    }
}
