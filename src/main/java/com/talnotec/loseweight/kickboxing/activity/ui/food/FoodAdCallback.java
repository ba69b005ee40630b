package com.talnotec.loseweight.kickboxing.activity.ui.food;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;

/**
 * Reward handler; kind 15: a watched ad unlocks the preview's locked plan, so its "UnlockTraining"
 * dialog closes as after a premium result (request 1112).
 */
public final class FoodAdCallback implements OnUserEarnedRewardListener {
    public final Object owner;
    public final int kind;

    public FoodAdCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // kind is not read here: owner must be a PreviewActivity, or the cast throws
        // ClassCastException.
        DialogFragment dialog = (DialogFragment) ((PreviewActivity) owner).getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        // No dialog under that tag, already closed or never shown, means there is nothing to
        // dismiss.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
