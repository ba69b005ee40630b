/*
 * Shows a feedback form with a star bar and a text field, opened after a rating below five, and
 * retains the instance across configuration changes. onCreateView checks that the submit button,
 * feedback field and rating bar exist, and passes null for binding slots this layout lacks.
 * onViewCreated logs the screen and hands the submit button to DialogClickListener kind 1, which
 * logs the stars and text and then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import bindings.PreRatingBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;
import androidx.viewbinding.ViewBindings;

public class RatingFeedbackDialog extends DialogFragment {

    public PreRatingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance makes getRetainInstance true, so onDestroyView clears the dismiss
        // message.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_rating_feedback, null, false);
        int missingId = R.id.btSubmit;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.btSubmit);
        if (submitButton != null) {
            missingId = R.id.edFeedback;
            EditText feedbackInput = (EditText) ViewBindings.findChildViewById(view, R.id.edFeedback);
            if (feedbackInput != null) {
                missingId = R.id.rating;
                CustomRatingBar bar = (CustomRatingBar) ViewBindings.findChildViewById(view, R.id.rating);
                if (bar != null) {
                    // Slots with no view are null; only second, third and fourth are read, as the
                    // submit button, feedback text and star bar.
                    binding = new PreRatingBinding((LinearLayout) view, null, submitButton, feedbackInput, bar, null, null);
                    return view;
                }
            }
        }
        // Names the first required view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Keep a retained dialog from being dismissed on rotation
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_rating_feedback", new Bundle());
        ((Button) binding.second).setOnClickListener(new DialogClickListener(this, 1));
    }
}
