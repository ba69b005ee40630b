package foodui;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

/**
 * What a FoodAdapter row reports. The fragments' handlers were named from the row's state: a row
 * whose pick is undone calls onAddFood (the fragments remove the food), a newly picked row calls
 * onRemoveFood (the fragments add it).
 */
public interface FoodItemListener {
    void onAddFood(Food food);

    void onRemoveFood(Food food);

    /**
     * A row tap; it does not change the pick mark.
     */
    void onFoodClick(Food food);
}
