/*
 * Holds a detail row. Its eight view fields, including the root view, are public and left null by
 * the constructor for the creating code to assign.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView levelView;
    public TextView subtitleView;
    public TextView levelLabelView;
    public TextView durationView;
    public TextView titleView;
    public ImageView iconView;
    public ImageView thumbnailView;
    public View rootView;
    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
