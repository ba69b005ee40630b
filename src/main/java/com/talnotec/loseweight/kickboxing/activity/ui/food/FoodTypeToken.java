/*
 * Gson type token for deserializing a single Food from JSON.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

class FoodTypeToken extends TypeToken<Food> {
    public FoodTypeToken() {
    }
}
