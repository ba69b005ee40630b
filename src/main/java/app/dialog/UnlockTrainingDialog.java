/*
 * Offers three choices for a locked workout: cancel, upgrade, or watch a rewarded ad, in a
 * full-screen transparent dialog retained across configuration changes. The host must implement
 * UnlockTrainingListener. onClick then casts that listener to PreviewActivity and drives it
 * directly: it finishes it, starts the premium screen for a result, or shows its loaded ad. The
 * listener is cleared on detach, so later clicks do nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ui2.AdEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import androidx.fragment.app.DialogFragment;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodAdCallback;
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import dialogutil.DialogCancelListener;

public class UnlockTrainingDialog extends DialogFragment implements View.OnClickListener {

    public UnlockTrainingListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UnlockTrainingListener) {
            this.listener = (UnlockTrainingListener) context;
            return;
        }
        // Attaching to any other context fails at once instead of at the first click.
        throw new RuntimeException(context.toString() + " must implement OnUnlockTrainingListener");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_unlock_training, container, false);
        // All three buttons share this fragment's onClick, which dispatches on the view id.
        v.findViewById(R.id.tvCancel).setOnClickListener(this);
        v.findViewById(R.id.tvUpgrade).setOnClickListener(this);
        v.findViewById(R.id.tvWatchAds).setOnClickListener(this);
        return v;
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
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Attached each time the dialog starts; kind 2 selects the behaviour inside
            // DialogCancelListener.
            dialog.setOnCancelListener(new DialogCancelListener(this, 2));
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Ids other than the three buttons match no branch and are ignored.
        if (id != R.id.tvCancel) {
            if (id != R.id.tvUpgrade) {
                if (id == R.id.tvWatchAds) {
                    UnlockTrainingListener unlockListener = listener;
                    if (unlockListener != null) {
                        PreviewActivity activity2 = (PreviewActivity) unlockListener;
                        RewardedAd ad = activity2.interstitialAd;
                        // A null ad means none is loaded, so the user gets a toast and the dialog
                        // stays open.
                        if (ad == null) {
                            Toast.makeText(activity2, "No ads to show!", 0).show();
                            return;
                        } else {
                            // The full-screen callback is set before show so it receives the ad's
                            // display events.
                            ad.setFullScreenContentCallback(new AdEventListener(activity2, 3));
                            activity2.interstitialAd.show(activity2, new FoodAdCallback(activity2, 15));
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                UnlockTrainingListener unlockListener2 = listener;
                if (unlockListener2 != null) {
                    PreviewActivity activity = (PreviewActivity) unlockListener2;
                    // Request code 1112 lets the host match the premium screen's result when it
                    // returns.
                    activity.startActivityForResult(new Intent(activity, PremiumActivity.class), 1112);
                    return;
                }
                return;
            }
        } else if (listener != null) {
            // Cancel closes the dialog and also finishes the host activity.
            dismiss();
            ((PreviewActivity) listener).finish();
        }
    }
}
