package app.dialog;

import U.L_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;

import java.util.WeakHashMap;

import app.ui.adapter.PreviewAdapter;
import app.ui.adapter.PreviewViewHolder;
import u1.a0_2;

/**
 * Item touch callback for the preview list that fades items out on swipe and lifts them above
 * their siblings while dragged.
 */
public final class SwipeDismissCallback extends u1.o_2 {
    public final PreviewAdapter listener;

    /**
     * Called when an interaction ends: puts back elevation, translation and alpha so that a
     * recycled view looks normal again.
     */
    public final void d(a0_2 viewHolder) {
        View view = viewHolder.a;
        // Restore the elevation saved while the item was dragged
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = L_2.a;
            U.C_2.l(view, floatValue);
        }
        // The tag is cleared so the next drag saves a fresh elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        viewHolder.a.setAlpha(1.0f);
        if (viewHolder instanceof SwipeableViewHolder) {
            ((PreviewViewHolder) ((SwipeableViewHolder) viewHolder)).a.setBackgroundColor(0);
        }
    }

    public final void e(RecyclerView recyclerView, a0_2 viewHolder, float f, float f2, int i, boolean z) {
        // Action state 1 is a swipe: alpha falls linearly with distance, e.g. f=150 on a
        // 300px-wide item gives 0.5, and reaches 0 at full width.
        if (i == 1) {
            View view = viewHolder.a;
            view.setAlpha(1.0f - (Math.abs(f) / ((float) view.getWidth())));
            view.setTranslationX(f);
        } else if (!z || viewHolder.a.getTag(R.id.item_touch_helper_previous_elevation) != null) {
            viewHolder.a.setTranslationX(f);
            viewHolder.a.setTranslationY(f2);
        } else {
            // Lift the dragged item above all other children
            View view2 = viewHolder.a;
            WeakHashMap weakHashMap = L_2.a;
            float e = U.C_2.e(view2);
            int childCount = recyclerView.getChildCount();
            float f3 = 0.0f;
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = recyclerView.getChildAt(i2);
                if (childAt != view2) {
                    WeakHashMap weakHashMap2 = L_2.a;
                    float e2 = U.C_2.e(childAt);
                    if (e2 > f3) {
                        f3 = e2;
                    }
                }
            }
            // One above the highest sibling, e.g. siblings at 2 and 4 give 5, so the dragged item
            // draws on top.
            U.C_2.l(view2, 1.0f + f3);
            view2.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(e));
            viewHolder.a.setTranslationX(f);
            viewHolder.a.setTranslationY(f2);
        }
    }

    public SwipeDismissCallback(PreviewAdapter previewAdapter) {
        // a = -1 before the listener is assigned.
        a = -1;
        this.listener = previewAdapter;
    }
}
