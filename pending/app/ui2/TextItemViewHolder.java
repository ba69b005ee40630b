package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import u1.a0_2;

/**
 * Holds the container, icon and title views of a text row.
 */
public final class TextItemViewHolder extends a0_2 {
    public View container;
    public ImageView icon;

    public TextView title;

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }
}
