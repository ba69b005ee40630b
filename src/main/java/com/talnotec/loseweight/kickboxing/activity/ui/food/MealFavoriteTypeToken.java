/*
 * Gson type token for deserializing a MealFavorite object from JSON.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;

class MealFavoriteTypeToken extends TypeToken<MealFavorite> {
    public MealFavoriteTypeToken() {
    }
}
