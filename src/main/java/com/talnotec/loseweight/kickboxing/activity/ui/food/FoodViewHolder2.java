/*
 * Holds one row of the food or favorite list. It looks up the container, name, description and
 * icon views once, so each bind only sets text and listeners.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;

public final class FoodViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView descriptionText;

    public final TextView nameText;

    public final ImageView iconImage;

    public final View container;

    public FoodViewHolder2(View p0) {
        super(p0);

        container = p0.findViewById(R.id.item_meal);
        nameText = (TextView) p0.findViewById(R.id.item_file_meal_name);
        descriptionText = (TextView) p0.findViewById(R.id.item_file_meal_des);
        iconImage = (ImageView) p0.findViewById(R.id.item_file_meal_ic);
    }
}
