/*
 * Applies adapter update operations to a RecyclerView's attached child holders and its cached
 * holders. dispatchUpdate forwards an operation's command to the matching callback. The other
 * methods look up, mark or shift holder positions directly. After an add or a move they set
 * structure-changed flags and request a new layout. Attached children are reached through the
 * view's e member, and cached ones through the cachedViews list of its b member.
 */
package app.ui3;

import android.view.View;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import recycler.FoodScaleListener;
import recycler.ItemLayoutParams;
import recycler.UpdateOp;
import recycler.ViewHolder;

public final class ViewUpdateHelper {

    public final RecyclerView recyclerView;
    public ViewUpdateHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Command values 1, 2, 4 and 8 select the add, remove, update and move callbacks on the view's
     * F member, and any other value does nothing. For a move, itemCount is passed as the second
     * argument.
     */
    public final void dispatchUpdate(UpdateOp updateOp) {
        int type = updateOp.cmd;
        RecyclerView recyclerView = this.recyclerView;
        switch (type) {
            case 1:
                recyclerView.F.onItemsAdded(updateOp.positionStart, updateOp.itemCount);
                return;
            case 2:
                recyclerView.F.onItemsRemoved(updateOp.positionStart, updateOp.itemCount);
                return;
            case 4:
                recyclerView.F.onItemsUpdated(updateOp.positionStart, updateOp.itemCount);
                return;
            case 8:
                recyclerView.F.onItemsMoved(updateOp.positionStart, updateOp.itemCount);
                return;
        }
    }

    /**
     * Returns only a holder that is not removed, has the given position and whose view is not
     * hidden. With a hidden holder at position 3 followed by a visible one at 3, the visible one
     * is returned; a lone hidden match yields null.
     */
    public final ViewHolder findViewHolderAt(int position) {
        ViewHolder result = null;
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.getAllChildCount();
        for (int j = 0; j < childCount; j++) {
            ViewHolder viewHolder = RecyclerView.L(recyclerView.e.getAllChildAt(j));
            if (viewHolder != null && !viewHolder.isRemoved() && viewHolder.position == position) {
                // A holder whose view is not hidden ends the search.
                if (!((ArrayList) recyclerView.e.hiddenViews).contains(viewHolder.itemView)) {
                    result = viewHolder;
                    break;
                }
                result = viewHolder;
            }
        }
        if (result == null) {
            return null;
        }
        if (((ArrayList) recyclerView.e.hiddenViews).contains(result.itemView)) {
            return null;
        }
        return result;
    }


    /**
     * itemCount is a count, so the range excludes positionEnd; positionStart 5 with itemCount 3
     * marks positions 5, 6 and 7.
     */
    public final void markRangeChanged(int positionStart, int itemCount, Preference payload) {
        RecyclerView recyclerView = this.recyclerView;

        int childCount = recyclerView.e.getAllChildCount();
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.e.getAllChildAt(i);
            ViewHolder holder = RecyclerView.L(v);
            if (holder == null || holder.shouldIgnore()) {
                continue;
            }
            int pos = holder.position;
            if (pos >= positionStart && pos < positionEnd) {
                holder.addFlags(2);
                // Without a payload the holder gets flag 1024, and once that flag is set, later
                // payloads are no longer stored.
                if (payload == null) {
                    holder.addFlags(1024);
                } else if ((1024 & holder.flags) == 0) {
                    if (holder.payloads == null) {
                        // The payload list is created on first use, together with an unmodifiable
                        // view of the same list for readers.
                        holder.payloads = new ArrayList();
                        holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads);
                    }
                    holder.payloads.add(payload);
                }
                ((ItemLayoutParams) v.getLayoutParams()).dirty = true;
            }
        }
        FoodScaleListener recycler = recyclerView.b;
        ArrayList cachedViews = recycler.cachedViews;
        // Walking backwards keeps the indices of entries not yet visited valid if
        // recycleCachedViewAt removes the entry at i.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            ViewHolder holder = (ViewHolder) cachedViews.get(i);
            if (holder == null) {
                continue;
            }
            int pos = holder.position;
            if (pos >= positionStart && pos < positionEnd) {
                holder.addFlags(2);
                recycler.recycleCachedViewAt(i);
            }
        }
        recyclerView.C0 = true;
    }

    /**
     * Shifts every holder at or after positionStart by itemCount: adding 2 items at 4 moves a
     * holder at 4 to 6 and leaves one at 3 unchanged. Ignored attached holders are skipped.
     * Attached holders pass false and cached holders pass true as offsetPosition's second
     * argument.
     */
    public final void offsetPositionsForAdd(int positionStart, int itemCount) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.getAllChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerView.L(recyclerView.e.getAllChildAt(i));

            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.y0.structureChanged = true;
            }
        }
        ArrayList cachedViews = recyclerView.b.cachedViews;
        int i = 0;
        for (int cachedViewSize = cachedViews.size(); i < cachedViewSize; i++) {
            ViewHolder vh = (ViewHolder) cachedViews.get(i);
            if (vh != null && vh.position >= positionStart) {
                vh.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.B0 = true;
    }

    /**
     * Moving from 2 to 5 sends the holder at 2 to 5 and shifts those at 3, 4 and 5 back by one, to
     * 2, 3 and 4. Moving from 5 to 2 sends 5 to 2 and shifts 2, 3 and 4 forward by one. Unlike
     * offsetPositionsForAdd, this method does not skip ignored holders.
     */
    public final void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.getAllChildCount();
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerView.L(recyclerView.e.getAllChildAt(i));
            if (holder == null) {
                continue;
            }
            int position = holder.position;
            if (position >= start && position <= end) {
                if (position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }
                // Only attached holders set structureChanged; the cached loop below does not.
                recyclerView.y0.structureChanged = true;
            }
        }

        FoodScaleListener mRecycler = recyclerView.b;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        final ArrayList cachedViews = mRecycler.cachedViews;
        for (int i = 0, cachedViewSize = cachedViews.size(); i < cachedViewSize; i++) {
            final ViewHolder holder = (ViewHolder) cachedViews.get(i);
            if (holder == null) {
                continue;
            }
            final int position = holder.position;
            if (position >= start && position <= end) {
                if (position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(inBetweenOffset, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.B0 = true;
    }
}
