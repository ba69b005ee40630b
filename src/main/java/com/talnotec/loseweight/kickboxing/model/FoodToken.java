/*
 * Subclasses TypeToken to capture the single Food type at runtime for Gson.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

class FoodToken extends TypeToken<Food> {
    public FoodToken() {
    }
}
