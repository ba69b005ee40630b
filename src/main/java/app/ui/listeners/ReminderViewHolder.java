/*
 * Holds the five views of one reminder row. ReminderAdapter assigns the fields after construction,
 * so they stay null until onCreateViewHolder fills them.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public TextView daysText;
    public ImageView deleteButton;
    public TextView editButton;
    public Switch enabledSwitch;
    public TextView title;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
