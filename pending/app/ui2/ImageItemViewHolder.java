package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import u1.a0_2;

/**
 * Holds the subtitle, icon and title views of an image row.
 */
public final class ImageItemViewHolder extends a0_2 {

    public TextView subtitle;

    public ImageView icon;

    public TextView title;

    public ImageItemViewHolder(View itemView) {
        super(itemView);
    }
}
