/*
 * Gson type token that captures Food for generic-aware JSON deserialization.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

class FoodTypeToken3 extends TypeToken<Food> {
    public FoodTypeToken3() {}
}
