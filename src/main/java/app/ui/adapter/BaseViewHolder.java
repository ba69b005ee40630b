/*
 * Base holder for rows of the expandable, draggable exercise list. It keeps the expand-state flags
 * that the expandable item manager reads and writes in one ExpandableItemState, and it looks up
 * one shared view by id for subclasses.
 */
package app.ui.adapter;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public abstract class BaseViewHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {

    public int position;

    /**
     * All three expand-state overrides below read or write this one object, so flags set through
     * setExpandStateFlags are what getExpandState returns.
     */
    public final ExpandableItemState listeners = new ExpandableItemState();
    public final View actionView;

    public BaseViewHolder(View itemView) {
        super(itemView);

        // ExerciseEditorAdapter sets a click listener on this view for every child row, so child
        // layouts must contain a view with this id.
        actionView = itemView.findViewById(2131362031);
    }

    @Override
    public void setExpandStateFlags(int flags) {
        listeners.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return listeners.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return listeners;
    }
}
