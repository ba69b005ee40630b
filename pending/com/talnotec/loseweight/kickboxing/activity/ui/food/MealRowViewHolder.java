package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one meal row; the fields are filled in by the adapter.
 */
public final class MealRowViewHolder extends u1.a0_2 {
    public TextView nameView;
    public TextView detailView;
    public TextView caloriesView;
    public ImageView iconView;
    public ImageView actionView;

    public MealRowViewHolder(View view) {
        super(view);
    }
}
