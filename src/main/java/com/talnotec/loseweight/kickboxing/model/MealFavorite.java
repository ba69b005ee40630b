/*
 * A saved, named meal that holds its foods along with a derived description and energy total,
 * built the same way as in Meal.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

public class MealFavorite {

    public List<Food> foods = null;
    public String descriptions = "";
    public float energy=0;
    public String name = "";

    public MealFavorite(String name,String descriptions,float energy,List<Food> foods){
        this.name = name;
        this.descriptions = descriptions;
        this.energy = energy;
        this.foods = foods;
    }

    public void setFoodList(List<Food> fList){
        if(foods == null) foods = new ArrayList<>();
        // Copying before clear() keeps the foods intact when fList is the same list object as
        // foods; without the copy, clear would empty the source before addAll. A null foods list
        // is replaced by a new one first.
        List<Food> copy = new ArrayList<>(fList);
        foods.clear();
        foods.addAll(copy);
        energy=0;
        descriptions="";
        for(Food food:foods){
            this.descriptions = this.descriptions +food.getName()+", ";
            this.energy += ((Serving) food.getServings().get(0)).getCalories().floatValue()*food.scale;
        }
    }

}
