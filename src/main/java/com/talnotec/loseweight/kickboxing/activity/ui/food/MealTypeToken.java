/*
 * Gson type token for deserializing a Meal from JSON.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.model.Meal;

class MealTypeToken extends TypeToken<Meal> {
    public MealTypeToken() {
    }
}
