/*
 * Holds a category card. All nine view fields are public and start null, and
 * HomeCategoryAdapter.getItemViewHolder assigns them right after constructing the holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView levelView;
    public ImageView lockIconView;
    public ImageView imageView;
    public TextView focusView;
    public TextView durationView;
    public TextView bodyView;
    public View clickArea;
    public ProgressBar progressBar;
    public TextView titleView;
    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
