/*
 * Holds a subtitle, icon and title for one RecyclerView row; the constructor does not look them
 * up, so they stay null until code elsewhere assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {

    public TextView subtitle;

    public ImageView icon;

    public TextView title;

    public ImageItemViewHolder(View itemView) {
        super(itemView);
    }
}
