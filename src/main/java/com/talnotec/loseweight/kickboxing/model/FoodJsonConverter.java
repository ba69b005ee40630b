/*
 * Converts lists of Food and Serving to and from JSON with Gson, building a fresh Gson on every
 * call. Each method passes the type from a TypeToken subclass so the element classes survive
 * erasure. The read methods return a raw List, cast to the requested element type.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.util.List;

public abstract class FoodJsonConverter {
    public static String foodListToJson(List<Food> list) {
        return new Gson().toJson((Object) list,new FoodListTypeToken().getType());
    }

    public static String servingListToJson(List<Serving> list) {
        return new Gson().toJson((Object) list, new ServingListTypeToken().getType());
    }

    public static List<Food> foodListFromJson(String json) {
        return (List) new Gson().fromJson(json, new FoodListToken().getType());
    }

    public static List<Serving> servingListFromJson(String json) {
        return (List) new Gson().fromJson(json, new ServingListToken().getType());
    }
}
