/*
 * Starts item animations for a RecyclerView from before-layout and after-layout positions,
 * choosing between add, remove and move animations by comparing left and top coordinates. Both
 * methods mark the holder as not recyclable before animating. They call the view's W method only
 * when the animator's call returns true or an add or remove was started.
 */
package app.ui3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import info.PositionInfo;
import recycler.ItemAnimator;
import recycler.ViewHolder;

public final class ItemAnimatorHelper {
    public final RecyclerView recyclerView;

    public ItemAnimatorHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ItemAnimatorHelper(RelativeLayout root, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * preInfo may be null, but postInfo must then be non-null whenever preInfo is set, because its
     * coordinates are read. For example, pre (10,20) with post (10,20) animates as an add, while
     * post (10,50) animates as a move.
     */
    public final void animateChange(ViewHolder newHolder, PositionInfo preInfo, PositionInfo postInfo) {
        RecyclerView recyclerView = this.recyclerView;
        boolean rootNeedsUpdate = false;
        recyclerView.getClass();
        newHolder.setRecyclable(false);
        ItemAnimator itemAnimator = (ItemAnimator) recyclerView.g0;
        if (preInfo == null || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            itemAnimator.animateAdd(newHolder);
            rootNeedsUpdate = true;
        } else {
            itemAnimator.getClass();
            rootNeedsUpdate = itemAnimator.animateMove(newHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        if (rootNeedsUpdate) {
            recyclerView.W();
        }
    }

    public final void animateMove(ViewHolder holder, PositionInfo info, PositionInfo postInfo) {
        RecyclerView recyclerView = this.recyclerView;
        boolean rootNeedsUpdate = false;
        recyclerView.b.unscrapView(holder);
        recyclerView.f(holder);
        holder.setRecyclable(false);
        ItemAnimator itemAnimator = (ItemAnimator) recyclerView.g0;
        itemAnimator.getClass();
        int fromLeft = info.left;
        int fromTop = info.top;
        View view = holder.itemView;
        // With no postInfo, the view's current position is the target; moving from (0,100) to a
        // view now at top 200 lays the view out at top 200 with its size kept, then animates it
        // from top 100.
        int postLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int postTop = postInfo == null ? view.getTop() : postInfo.top;
        if (holder.isRemoved() || (fromLeft == postLeft && fromTop == postTop)) {
            itemAnimator.animateRemove(holder);
            rootNeedsUpdate = true;
        } else {
            view.layout(postLeft, postTop, view.getWidth() + postLeft, view.getHeight() + postTop);
            rootNeedsUpdate = itemAnimator.animateMove(holder, fromLeft, fromTop, postLeft, postTop);
        }
        if (rootNeedsUpdate) {
            recyclerView.W();
        }
    }
}
