/*
 * Pairs one day's nutrient totals with that day's meals; both fields start null.
 */
package com.talnotec.loseweight.kickboxing.model;

import java.util.ArrayList;

public final class DayMealGroup {
    public DayMeal dayMeal;
    public ArrayList<Meal> items;
}
