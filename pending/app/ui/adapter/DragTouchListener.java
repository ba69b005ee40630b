package app.ui.adapter;

import U.L_2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SwipeDismissCallback;

import java.util.WeakHashMap;

import u1.a0_2;

/**
 * Starts a drag as soon as a finger touches a row's drag handle in the preview list.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final PreviewViewHolder dragHolder;
    public final PreviewAdapter previewAdapter;

    public DragTouchListener(PreviewAdapter adapter, PreviewViewHolder holder) {
        previewAdapter = adapter;
        dragHolder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // starts a drag of this row through the activity's item touch helper
            u1.q_2 touchHelper = previewAdapter.activity.itemTouchHelper;
            SwipeDismissCallback callback = touchHelper.m;
            RecyclerView recyclerView = touchHelper.r;
            a0_2 holder = dragHolder;
            boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
            WeakHashMap viewMap = L_2.a;
            // Checks the drag flags for this layout direction; with no drag flag in the mask the
            // drag is refused and only logged.
            if ((u1.o_2.a(196611, recyclerView.getLayoutDirection()) & 0xff0000) == 0) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (holder.a.getParent() != touchHelper.r) {
                Log.e("ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                // The previous tracker is recycled before a new one is taken so velocity starts
                // fresh.
                VelocityTracker tracker = touchHelper.t;
                if (tracker != null) {
                    tracker.recycle();
                }
                touchHelper.t = VelocityTracker.obtain();
                // The drag offsets are cleared so the row does not jump from an earlier gesture.
                touchHelper.i = 0.0F;
                touchHelper.h = 0.0F;
                touchHelper.p(holder, 2);
            }
        }
        // Returning false lets the touch continue to the handle's other listeners.
        return false;
    }
}
