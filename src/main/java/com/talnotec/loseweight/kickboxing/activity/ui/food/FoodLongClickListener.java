/*
 * Long-press handler for a food row that asks the owning LogMealActivity to remove the food it was
 * built with.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

import app.ui.listeners.ReminderAdapter;

public final class FoodLongClickListener implements View.OnLongClickListener {
    public final ReminderAdapter adapter;
    public final Food food;

    public FoodLongClickListener(ReminderAdapter reminderAdapter, Food food) {
        this.adapter = reminderAdapter;
        this.food = food;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((LogMealActivity) this.adapter.owner).removeFood(this.food);
        // Reports the long press as not consumed.
        return false;
    }
}
