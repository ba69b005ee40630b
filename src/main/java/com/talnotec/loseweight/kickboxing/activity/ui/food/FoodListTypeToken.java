/*
 * Gson type token that keeps the List<Food> element type, which erasure would otherwise lose, for
 * deserializing.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.List;

class FoodListTypeToken extends TypeToken<List<Food>> {
    public FoodListTypeToken() {
    }
}
