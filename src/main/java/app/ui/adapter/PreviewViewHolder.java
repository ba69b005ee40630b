/*
 * Holder for one row of the workout preview list. It looks up its text, image and icon views once.
 * It sends clicks on three of them to ClickDispatcher instances, all built with this holder and
 * code 24. The dispatcher gets the row's position through adapterPosition.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dialog.DragViewHolder;
import app.ui.listeners.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {

    public final TextView nameView;

    public final TextView detailView;

    public final ImageView thumbnail;

    public final ImageView deleteIcon;

    public final ImageView dragHandle;

    public final View actionView;

    public final PreviewAdapter previewAdapter;

    public PreviewViewHolder(PreviewAdapter previewAdapter, View itemView) {
        super(itemView);
        this.previewAdapter = previewAdapter;
        thumbnail = itemView.findViewById(2131362239);
        dragHandle = itemView.findViewById(2131362101);
        deleteIcon = itemView.findViewById(2131362234);
        ImageView infoIcon = itemView.findViewById(2131362235);
        nameView = itemView.findViewById(2131362882);
        detailView = itemView.findViewById(2131362841);
        actionView = itemView.findViewById(2131362031);
        // Each of the three views gets its own dispatcher, all with the same code 24.
        itemView.findViewById(2131362031).setOnClickListener(new ClickDispatcher(this, 24));
        itemView.findViewById(2131362235).setOnClickListener(new ClickDispatcher(this, 24));
        itemView.findViewById(2131362234).setOnClickListener(new ClickDispatcher(this, 24));
    }

    /** The bound row's position, -1 when unbound, as the click dispatcher asks for it. */
    public int adapterPosition() {
        return getAdapterPosition();
    }
}
