package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

/** What FoodAdapter2's food rows report to FoodFragment: pick undone, picked, opened. */
public interface FoodListener {
    void onFoodUnpicked(Food food);

    /**
     * Sent after a row's tick turns on; onFoodUnpicked is sent after it turns off.
     */
    void onFoodPicked(Food food);

    void onFoodClick(Food food);
}
