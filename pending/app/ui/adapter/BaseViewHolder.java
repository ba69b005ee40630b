package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared base for draggable rows: holds a position and the action view every subclass layout must
 * provide.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements d7.a, c7.d_2 {

    public int position;

    public final O8.i_2 listeners = new O8.i_2();
    public final View actionView;

    public BaseViewHolder(View itemView) {
        super(itemView);

        actionView = itemView.findViewById(2131362031);
    }

}
