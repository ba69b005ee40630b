package ui;

import com.google.firebase.auth.FirebaseUser;
import com.talnotec.loseweight.kickboxing.activity.ui.settings.SettingFragment;

/**
 * The action of the settings' backup entry: with a signed-in user its button offers the logout
 * dialog (ClickDispatcher kind 28 runs it). kind 0 is set when the settings open, 1 after a sign-in
 * change.
 */
public final class BackupClickListener {
    public final SettingFragment fragment;
    public final FirebaseUser logoutAction;
    public final int kind;

    /**
     * This only holds references, so the user is whoever was passed in when the entry was bound.
     */
    public BackupClickListener(SettingFragment fragment, FirebaseUser user, int kind) {
        this.fragment = fragment;
        this.logoutAction = user;
        this.kind = kind;
    }
}
