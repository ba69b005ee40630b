package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import u1.a0_2;

/**
 * Holds the reminder row views; ReminderAdapter fills these fields after inflating.
 */
public final class ReminderViewHolder extends a0_2 {
    public TextView daysText;
    public ImageView deleteButton;
    public TextView editButton;
    public Switch enabledSwitch;
    public TextView title;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
