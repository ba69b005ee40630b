package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a metric row: the value, subtitle, detail, title and icon views are public and left null
 * for the creating code to assign.
 */
public final class MetricViewHolder extends RecyclerView.ViewHolder {
    public TextView valueView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView titleView;
    public ImageView iconView;
    public MetricViewHolder(View itemView) {
        super(itemView);
    }
}
