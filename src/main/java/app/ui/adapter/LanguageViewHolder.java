package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a language row's check, title and icon views, left null here and assigned by
 * LanguageAdapter.onCreateViewHolder.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkView;
    public TextView titleView;
    public ImageView iconView;
    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
