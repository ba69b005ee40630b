package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import u1.ViewHolder;

/**
 * Holder whose views are filled in by LanguageAdapter after construction.
 */
public final class LanguageViewHolder extends ViewHolder {
    public ImageView checkView;
    public TextView titleView;
    public ImageView iconView;
    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
