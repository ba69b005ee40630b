/*
 * LinearLayoutManager that sizes each child, in default layout params and again before measuring,
 * to the padded list width (horizontal) or height (vertical) divided by the item count.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A linear layout manager whose items share the list's width (or height) equally. */
public class SpanningLinearLayoutManager extends LinearLayoutManager {
    public SpanningLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return span(super.generateDefaultLayoutParams());
    }

    @Override
    public void measureChildWithMargins(android.view.View child, int widthUsed, int heightUsed) {
        // The size is recomputed at measure time because the list's size or item count may have
        // changed since the params were made.
        span((RecyclerView.LayoutParams) child.getLayoutParams());
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    private RecyclerView.LayoutParams span(RecyclerView.LayoutParams lp) {
        // At least 1 avoids division by zero on an empty list. For example, 1000 px wide with 20
        // px padding on each side and 4 items gives 240 px per item.
        int count = Math.max(1, getItemCount());
        if (getOrientation() == HORIZONTAL) {
            lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        } else {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
        }
        return lp;
    }
}
