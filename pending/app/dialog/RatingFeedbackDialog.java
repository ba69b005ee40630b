package app.dialog;

import store.SettingsStore;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import base.BaseDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;
import viewutil.ViewFinder;

/**
 * Feedback dialog shown after a rating below 5; it is retained so the typed text survives
 * rotation.
 */
public class RatingFeedbackDialog extends BaseDialogFragment {

    /**
     * Despite its type, this field holds the view binding: second is the submit button, third the
     * text field and fourth the rating bar.
     */
    public SettingsStore binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.dialog_rating_feedback, null, false);
        // missingId follows each lookup so the exception names the first view missing from the
        // layout.
        int missingId = R.id.btSubmit;
        Button submitButton = (Button) ViewFinder.findChildView(view, R.id.btSubmit);
        if (submitButton != null) {
            missingId = R.id.edFeedback;
            EditText feedbackInput = (EditText) ViewFinder.findChildView(view, R.id.edFeedback);
            if (feedbackInput != null) {
                missingId = R.id.rating;
                CustomRatingBar bar = (CustomRatingBar) ViewFinder.findChildView(view, R.id.rating);
                if (bar != null) {
                    binding = new SettingsStore((LinearLayout) view, submitButton, feedbackInput, bar, 8);
                    return view;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Keep a retained dialog from being dismissed on rotation
        if (currentDialog != null && getRetainInstance()) {
            currentDialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = currentDialog;
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        FirebaseAnalytics.getInstance(getContext()).a(new Bundle(), "scr_rating_feedback");
        ((Button) binding.second).setOnClickListener(new DialogClickListener(this, 1));
    }
}
