package app.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

/** Views of layout dialog_confirm (the sound settings sheet): its root and close button. */
public final class ConfirmBinding {
    public final RelativeLayout layout;
    public final Button button;

    /**
     * Only stores the given views. Finding them in the layout is up to the caller.
     */
    public ConfirmBinding(RelativeLayout layout, Button button) {
        this.layout = layout;
        this.button = button;
    }
}
