/*
 * Holder for a meal row; MealAdapter.onCreateViewHolder fills its view fields right after
 * construction, and onBindViewHolder reads them.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MealRowViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView detailView;
    public TextView caloriesView;
    public ImageView iconView;
    public ImageView actionView;

    public MealRowViewHolder(View view) {
        super(view);
    }
}
