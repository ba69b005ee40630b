/*
 * Row holder whose view fields start null and are filled after construction by whichever adapter
 * inflates the row.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FoodRowViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView detailView;
    public ImageView caloriesView;
    public ImageView iconView;
    public View actionView;

    public FoodRowViewHolder(View view) {
        super(view);
    }
}
