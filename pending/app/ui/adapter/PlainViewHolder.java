package app.ui.adapter;

import android.view.View;

import u1.a0_2;

/**
 * Holder that only keeps the row's root view.
 */
public final class PlainViewHolder extends a0_2 {

    public final View rootView;

    public PlainViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
