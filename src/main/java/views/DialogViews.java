package views;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Views of the weight and height dialog (fragment_custom_reps_dialog, RepsDialogFragment): save and
 * cancel buttons, the height (timeText) and weight (caloriesText) fields, the height unit tabs
 * cm/ft/in (cardio/custom/streng) and the weight unit tabs kg/lb (time/health).
 */
public final class DialogViews {
    /**
     * This is a plain holder with no logic; the fields stay null until the dialog's views are
     * assigned.
     */
    public LinearLayout root;
    public View okView;
    public View cancelView;
    public View timeText;
    public View caloriesText;
    public View cardioView;
    public View customView;
    public View strengView;
    public View timeView;
    public View healthView;
}
