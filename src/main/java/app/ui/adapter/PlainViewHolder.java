/*
 * Minimal holder that only keeps its item view, under the name rootView.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public PlainViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
