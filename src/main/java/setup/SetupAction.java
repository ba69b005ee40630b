/*
 * When the setup's closing interstitial is done, opens the main fitness screen and closes the
 * setup activity.
 */
package setup;

import android.content.Intent;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;

import tasks.ActivityTask;

/** Runs after the interstitial that ends the first setup: opens the main screen. */
public final class SetupAction extends ActivityTask {
    public final UserFirstSetupActivity activity;
    public final int kind;

    public SetupAction(UserFirstSetupActivity activity, int kind) {
        // The base kind is always 25, whatever kind the caller passes; that argument is kept only
        // in this class's field.
        super(25);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        // Starts the main screen first, then finishes setup, so pressing back from the main screen
        // does not return to setup.
        activity.startActivity(new Intent(activity, FitnessActivity.class));
        activity.finish();
    }
}
