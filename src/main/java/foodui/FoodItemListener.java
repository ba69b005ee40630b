package foodui;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

/** What a FoodAdapter row reports: pick undone, picked, opened. */
public interface FoodItemListener {
    void onFoodUnpicked(Food food);

    void onFoodPicked(Food food);

    void onFoodClick(Food food);
}
