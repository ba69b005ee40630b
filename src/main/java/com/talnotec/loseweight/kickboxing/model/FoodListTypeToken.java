/*
 * Captures List<Food> at runtime for Gson; FoodJsonConverter uses it when writing food lists to
 * JSON.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.List;

class FoodListTypeToken extends TypeToken<List<Food>> {
    public FoodListTypeToken() {
    }
}
