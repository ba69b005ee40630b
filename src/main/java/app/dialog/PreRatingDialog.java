/*
 * Shows a star-rating prompt as a borderless, transparent dialog and keeps the user's star choice
 * in rating for the shared click handler. onCreateView inflates the layout and checks that each
 * required child exists before building the binding. onViewCreated then logs the screen, resets
 * the star bar and wires both buttons to DialogClickListener kind 0. Cancelling or dismissing
 * marks the rating dialog as closed in the shared ad state, but only when the app_open_resume
 * remote config flag is on.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdStateManager;
import androidx.fragment.app.DialogFragment;
import bindings.PreRatingBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;
import config.RemoteConfigHelper;
import androidx.viewbinding.ViewBindings;

public class PreRatingDialog extends DialogFragment {

    public PreRatingBinding binding;
    /**
     * DialogClickListener reads this when the rate button is clicked. It stays 5 until the star
     * bar reports a change, even though the bar is shown at zero stars.
     */
    public int rating = 5;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_prerating, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null it already names
        // that view for the exception below.
        int missingId = R.id.btClose;
        Button closeButton = (Button) ViewBindings.findChildViewById(view, R.id.btClose);
        if (closeButton != null) {
            missingId = R.id.btnYes;
            Button rateButton = (Button) ViewBindings.findChildViewById(view, R.id.btnYes);
            if (rateButton != null) {
                missingId = R.id.ivCornerBottomLeft;
                // The corner images and the emoji text are only checked for presence and are not
                // kept in the binding.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivCornerBottomLeft)) != null) {
                    missingId = R.id.ivCornerBottomRight;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivCornerBottomRight)) != null) {
                        missingId = R.id.ivLogo;
                        ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                        if (logoView != null) {
                            missingId = R.id.rating;
                            CustomRatingBar bar = (CustomRatingBar) ViewBindings.findChildViewById(view, R.id.rating);
                            if (bar != null) {
                                missingId = R.id.tvMsg;
                                TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMsg);
                                if (messageView != null) {
                                    missingId = R.id.tvTitle;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (titleView != null) {
                                        missingId = R.id.txtRatingEmoji;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.txtRatingEmoji)) != null) {
                                            // In this class, first and second are used as the
                                            // close and rate buttons, fourth as the star bar and
                                            // fifth as the message text.
                                            binding = new PreRatingBinding((LinearLayout) view, closeButton, rateButton, logoView, bar, messageView, titleView);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message carries that view's resource
        // name.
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
            // Set in onStart, once the dialog window exists; the transparent background lets the
            // layout's own shape show.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The screen is logged each time the view is created. The bar is then reset to 0 of 5
        // stars in whole steps, and its listener stores each new star count in rating.
        FirebaseAnalytics.getInstance(getContext()).logEvent("scr_pre_rating", new Bundle());
        ((CustomRatingBar) binding.fourth).setStars(0.0f);
        ((CustomRatingBar) binding.fourth).setCanChange(true);
        ((CustomRatingBar) binding.fourth).setMax(5);
        ((CustomRatingBar) binding.fourth).setStep(true);
        ((TextView) binding.fifth).setText(getString(R.string.keep_exercising));
        ((CustomRatingBar) binding.fourth).setOnStarChangeListener((bar, star) -> rating = (int) star);
        ((Button) binding.first).setOnClickListener(new DialogClickListener(this, 0));
        ((Button) binding.second).setOnClickListener(new DialogClickListener(this, 0));
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // onCancel does not call super. Both this and onDismiss only ever set the flag to true, so
        // running both for one cancel leaves the same state.
        if (RemoteConfigHelper.getInstance().getBoolean("app_open_resume")) {
            AdStateManager.getInstance().ratingDialogClosed = true;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (RemoteConfigHelper.getInstance().getBoolean("app_open_resume")) {
            AdStateManager.getInstance().ratingDialogClosed = true;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The window feature is requested right after the dialog is created, before any content is
        // set on it.
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }
}
