/*
 * Plus button for a food row in the meal log. It raises that food's portion scale by 0.5, marks
 * the activity as changed, and republishes the view model's food list so observers refresh.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

import app.ui.listeners.ReminderAdapter;

import java.util.List;

public final class FoodIncreaseClickListener implements View.OnClickListener {
    public final ReminderAdapter adapter;
    public final int position;
    public final float currentScale;

    public FoodIncreaseClickListener(ReminderAdapter reminderAdapter, int i, float f2) {
        this.adapter = reminderAdapter;
        this.position = i;
        this.currentScale = f2;
    }

    @Override
    public final void onClick(View view) {
        // Uses the scale captured when the listener was built rather than re-reading the list, so
        // 1.0 becomes 1.5.
        float scale = this.currentScale + 0.5f;
        LogMealActivity logMealActivity = (LogMealActivity) this.adapter.owner;
        logMealActivity.setChanged(true);
        androidx.lifecycle.MutableLiveData<java.util.List<Food>> foodsLiveData = logMealActivity.viewModel.foodsLiveData;
        List foods = (List) foodsLiveData.getValue();
        ((Food) foods.get(this.position)).scale = scale;
        foodsLiveData.setValue(foods);
    }
}
