/*
 * An ItemTouchHelper callback that lets the rows of a PreviewAdapter be dragged vertically to
 * reorder the steps of the day being shown. onMove edits the backing step list and notifies the
 * adapter. onChildDraw moves the row and raises it above its siblings for the drag, and clearView
 * undoes the raise, translation, alpha and background when the gesture ends. The elevation from
 * before the raise is kept as a view tag under item_touch_helper_previous_elevation, which both
 * onChildDraw and clearView read.
 */
package app.dialog;


import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;


import app.ui.adapter.PreviewAdapter;
import dialog.DragViewHolder;
import app.ui.adapter.PreviewViewHolder;

public final class SwipeDismissCallback extends ItemTouchHelper.Callback {
    /**
     * Adapter whose workoutData supplies the step list that onMove edits, and which is told about
     * each move.
     */
    public final PreviewAdapter listener;

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // Restore the elevation saved while the item was dragged
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            ViewCompat.setElevation(view, floatValue);
        }
        // Removing the tag lets the next drag of this view save and raise its elevation again.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof DragViewHolder) {
            ((PreviewViewHolder) ((DragViewHolder) viewHolder)).itemView.setBackgroundColor(0);
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE: the row fades with horizontal distance, e.g. f
        // = 540 on a 1080-pixel-wide row gives alpha 0.5.
        if (i == 1) {
            View view = viewHolder.itemView;
            view.setAlpha(1.0f - (Math.abs(f) / ((float) view.getWidth())));
            view.setTranslationX(f);
        } else if (!z || viewHolder.itemView.getTag(R.id.item_touch_helper_previous_elevation) != null) {
            viewHolder.itemView.setTranslationX(f);
            viewHolder.itemView.setTranslationY(f2);
        } else {
            // Lift the dragged item above all other children
            View view2 = viewHolder.itemView;
            float e = ViewCompat.getElevation(view2);
            int childCount = recyclerView.getChildCount();
            float f3 = 0.0f;
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = recyclerView.getChildAt(i2);
                if (childAt != view2) {
                    float e2 = ViewCompat.getElevation(childAt);
                    if (e2 > f3) {
                        f3 = e2;
                    }
                }
            }
            // One above the highest sibling: siblings at elevations 0 and 4 give the dragged row
            // 5.
            ViewCompat.setElevation(view2, 1.0f + f3);
            // Stores the elevation from before the raise so clearView can restore it.
            view2.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(e));
            viewHolder.itemView.setTranslationX(f);
            viewHolder.itemView.setTranslationY(f2);
        }
    }

    public SwipeDismissCallback(PreviewAdapter previewAdapter) {
        this.listener = previewAdapter;
    }

    /** Rows are dragged up and down (flags 196611); there is no swipe. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** A dragged row moves its step within the previewed day. */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        java.util.List steps = ((com.talnotec.loseweight.kickboxing.model.Workout) listener.workoutData.days.get(listener.workoutData.dayIndex)).steps;
        // Removes, then reinserts at the target index: moving 0 to 2 in [A, B, C] first gives [B,
        // C], then [B, C, A].
        steps.add(toPosition, steps.remove(fromPosition));
        // Returning true tells ItemTouchHelper the move was applied.
        listener.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Left empty because getMovementFlags grants no swipe direction.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
