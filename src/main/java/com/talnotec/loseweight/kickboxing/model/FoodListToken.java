/*
 * TypeToken subclass that captures List<Food> at runtime; FoodJsonConverter uses it when parsing
 * food lists.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.List;

class FoodListToken extends TypeToken<List<Food>> {
    public FoodListToken() {
    }
}
