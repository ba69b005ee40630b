/*
 * Holds a container view, icon and title for one RecyclerView row; the constructor leaves them
 * null until code elsewhere assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView icon;

    public TextView title;

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }
}
