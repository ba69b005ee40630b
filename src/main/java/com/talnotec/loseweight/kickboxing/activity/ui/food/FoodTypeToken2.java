/*
 * Gson TypeToken that captures the Food type for JSON parsing.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

class FoodTypeToken2 extends TypeToken<Food> {
    public FoodTypeToken2() {
    }
}
