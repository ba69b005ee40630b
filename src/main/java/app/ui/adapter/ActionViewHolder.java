/*
 * Holds a row's title, subtitle, detail, icon and button views in public fields that the
 * constructor leaves null, for the code that creates the holder to fill in.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitleView;
    public TextView detailView;
    public TextView titleView;
    public ImageView iconView;
    public Button actionButton;
    public ActionViewHolder(View itemView) {
        super(itemView);
    }
}
