/*
 * Holds a plan row. Its five view fields start null, and WorkoutAdapter.onCreateViewHolder assigns
 * them in its non-zero view-type branch.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder2 extends RecyclerView.ViewHolder {
    public TextView countView;
    public TextView titleView;
    public TextView percentView;
    public ProgressBar progressBar;
    public ImageView iconView;
    public ProgressViewHolder2(View itemView) {
        super(itemView);
    }
}
