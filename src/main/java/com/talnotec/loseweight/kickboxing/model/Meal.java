/*
 * Represents one logged meal: a date, a repetition count, a time string and a list of foods. A
 * comma-joined description and a total energy are derived from the foods. Energy is the sum of
 * each food's first-serving calories times that food's scale. The four-argument constructor
 * computes both values and setFoodList recomputes them, while setEnergy and setDescriptions
 * overwrite them directly.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.util.Log;

import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Meal {
    long date;
    List<Food> foodList = new ArrayList();
    boolean isReminder = false;
    int rep;
    String descriptions = "";
    float energy = 0.0F;
    String time = "08:00";

    public Meal() {
    }

    /**
     * Keeps a reference to fList itself, not a copy. Each food appends its name plus ", ", so
     * foods Rice and Egg give "Rice, Egg, ". With first-serving calories 100 at scale 2 and 50 at
     * scale 1, energy is 250. Every food needs at least one serving.
     */
    public Meal(long date, int rep, List<Food> fList, String time) {
        this.date = date;
        this.foodList = fList;
        this.rep = rep;
        this.time = time;
        this.isReminder = false;
        this.energy = 0.0F;
        Iterator iterator = fList.iterator();

        while (iterator.hasNext()) {
            Food food = (Food)iterator.next();
            Log.d("HAHA", "Food add:" + food.getName());
            this.descriptions = this.descriptions + food.getName() + ", ";
            this.energy += ((Serving)food.getServings().get(0)).getCalories().floatValue() * food.scale;
        }

    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<Food> getFoodList() {
        return this.foodList;
    }

    public boolean isReminder() {
        return this.isReminder;
    }

    public void setReminder(boolean reminder) {
        this.isReminder = reminder;
    }

    public int getRep() {
        return this.rep;
    }

    public void setRep(int rep) {
        this.rep = rep;
    }

    public String getDescriptions() {
        return this.descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setFoodList(List<Food> fList) {
        // Clears energy and descriptions first so the totals reflect only the new list instead of
        // adding to the old values.
        this.foodList = fList;
        this.energy = 0.0F;
        this.descriptions = "";
        Iterator iterator = fList.iterator();

        while(iterator.hasNext()) {
            Food food = (Food)iterator.next();
            this.descriptions = this.descriptions + food.getName() + ", ";
            this.energy += ((Serving)food.getServings().get(0)).getCalories().floatValue() * food.scale;
        }

    }

    public float getEnergy() {
        return this.energy;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
