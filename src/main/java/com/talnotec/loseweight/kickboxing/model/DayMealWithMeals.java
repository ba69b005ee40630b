package com.talnotec.loseweight.kickboxing.model;

import java.util.ArrayList;

/**
 * One DayMeal row with the meals of the same date (Room relation: DayMeal.date = Meal.date).
 */
public class DayMealWithMeals {
    public DayMeal dayMeal;
    /**
     * Holds the meals whose date equals dayMeal's date, possibly none.
     */
    public ArrayList<Meal> meals;
}
