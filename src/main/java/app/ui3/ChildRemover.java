package app.ui3;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ChildRemover {
    public final RecyclerView recyclerView;

    public ChildRemover(NestedScrollView root, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * onChildDetachedFromWindow() runs on the child before it is detached. If no child exists at offset, that step is
     * skipped, but removeViewAt still runs.
     */
    public void removeItemAt(int offset) {
        RecyclerView recyclerView = this.recyclerView;
        final View view = recyclerView.getChildAt(offset);
        if (view != null) {
            recyclerView.onChildDetachedFromWindow(view);
            view.clearAnimation();
        }
        recyclerView.removeViewAt(offset);
    }

    public ChildRemover(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
