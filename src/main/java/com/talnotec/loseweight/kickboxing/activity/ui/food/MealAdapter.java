/*
 * Adapter for the food screen's meal list. It always shows four rows, one per entry of meals,
 * labels and iconIds, so each must hold at least four items. A row with no descriptions shows its
 * slot icon alone; a row with descriptions shows a shared icon, the text and a rounded calorie
 * count. Row taps use MealRowClickListener in mode 0 and the action icon uses mode 1.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.model.Meal;

import java.util.ArrayList;

public final class MealAdapter extends RecyclerView.Adapter<MealRowViewHolder> {
    public FoodActivity activity;
    public String[] titles;
    public int[] iconIds;
    public String[] labels;
    public ArrayList meals;
    public long stamp;

    @Override
    public final int getItemCount() {
        // Fixed count, independent of meals.size(); a shorter list throws in onBindViewHolder.
        return 4;
    }

    @Override
    public final void onBindViewHolder(MealRowViewHolder viewHolder, int i) {
        MealRowViewHolder mealRowViewHolder = viewHolder;
        mealRowViewHolder.nameView.setText(this.labels[i]);
        Meal meal = (Meal) this.meals.get(i);
        // Null and empty descriptions are both treated as an empty meal, and the two branches set
        // opposite visibility on the detail and calorie views.
        if (meal.getDescriptions() == null || meal.getDescriptions().isEmpty()) {
            mealRowViewHolder.iconView.setImageResource(this.iconIds[i]);
            mealRowViewHolder.detailView.setVisibility(8);
            mealRowViewHolder.caloriesView.setVisibility(8);
        } else {
            mealRowViewHolder.iconView.setImageResource(2131231116);
            // An energy of 512.6 prints as "513" above "CAL" on a second line, with the number
            // formatted in the default locale.
            mealRowViewHolder.caloriesView.setText(String.format("%.0f\nCAL", new Object[]{Float.valueOf(meal.getEnergy())}));
            mealRowViewHolder.caloriesView.setVisibility(0);
            mealRowViewHolder.detailView.setVisibility(0);
            mealRowViewHolder.detailView.setText(meal.getDescriptions());
        }
        mealRowViewHolder.itemView.setOnClickListener(new MealRowClickListener(this, meal, 0));
        mealRowViewHolder.actionView.setOnClickListener(new MealRowClickListener(this, meal, 1));
    }

    @Override
    public final MealRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558696, viewGroup, false);
        MealRowViewHolder viewHolder = new MealRowViewHolder(view);
        // Views are looked up once here and reused on every bind of this holder.
        viewHolder.nameView = (TextView) view.findViewById(2131362907);
        viewHolder.detailView = (TextView) view.findViewById(2131362905);
        viewHolder.actionView = (ImageView) view.findViewById(2131362263);
        viewHolder.iconView = (ImageView) view.findViewById(2131362264);
        viewHolder.caloriesView = (TextView) view.findViewById(2131362906);
        return viewHolder;
    }
}
