/*
 * Keeps one RecyclerView in a final field; either constructor stores it, and the second also
 * accepts a RelativeLayout root.
 */
package app.ui3;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewWrapper {
    public final RecyclerView recyclerView;

    public RecyclerViewWrapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerViewWrapper(RelativeLayout root, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
