/*
 * Minus button for a food row. Above half a portion it lowers the food's scale by 0.5 and
 * republishes the food list; otherwise it removes the food from the meal.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

import app.ui.listeners.ReminderAdapter;

import java.util.List;

public final class FoodScaleClickListener implements View.OnClickListener {
    public final ReminderAdapter adapter;
    public final float currentScale;
    public final int position;
    public final Food food;

    public FoodScaleClickListener(ReminderAdapter reminderAdapter, float f2, int i, Food food) {
        this.adapter = reminderAdapter;
        this.currentScale = f2;
        this.position = i;
        this.food = food;
    }

    @Override
    public final void onClick(View view) {
        float newScale = this.currentScale;
        LogMealActivity logMealActivity = (LogMealActivity) this.adapter.owner;
        // Compares the scale captured at bind time, so 1.0 becomes 0.5 while 0.5 itself falls
        // through to removal.
        if (newScale > 0.5f) {
            logMealActivity.setChanged(true);
            androidx.lifecycle.MutableLiveData<java.util.List<Food>> foodsLiveData = logMealActivity.viewModel.foodsLiveData;
            // The item at position is changed in place, and setValue with the same list then
            // triggers observers.
            List foods = (List) foodsLiveData.getValue();
            ((Food) foods.get(this.position)).scale = newScale - 0.5f;
            foodsLiveData.setValue(foods);
            return;
        }
        // At the smallest portion the food is removed instead
        logMealActivity.removeFood(this.food);
    }
}
