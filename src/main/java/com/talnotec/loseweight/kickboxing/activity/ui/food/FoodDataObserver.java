/*
 * Observer for LiveData on the food screen, with mode fixing the payload type. Mode 0 takes a
 * day's nutrition totals and writes them into FoodActivity's calorie bar and texts, its macro
 * split view and the per-nutrient adapter rows. Any other mode takes a day with its logged meals
 * and rebuilds the four meal slots in the activity's meal adapter. It reads and writes
 * FoodActivity's fields directly, so that activity's binding, prefs and adapters must exist before
 * the first delivery.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.StackedView;
import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.DayMealWithMeals;
import com.talnotec.loseweight.kickboxing.model.Meal;

import java.util.ArrayList;
import java.util.List;

public final class FoodDataObserver implements Observer {
    /**
     * Decides which type onChanged casts the payload to; a payload of another type throws
     * ClassCastException.
     */
    public final int mode;
    public final FoodActivity activity;

    public FoodDataObserver(FoodActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FoodActivity activity = this.activity;
        switch (mode) {
            case 0: {
                DayMeal dayMeal = (DayMeal) obj;
                if (dayMeal != null) {
                    dayMeal.getDay_energy();
                    activity.prefs.getCalorieGoal();
                    activity.calories = dayMeal.getDay_energy();
                    // The calorie text rounds energy with "%.0f": 1234.6 against a goal of 2000
                    // shows "1235/2000 Cal".
                    activity.binding.calorieProgress.setProgress((int) dayMeal.getDay_energy());
                    ((TextView) activity.binding.caloriesText).setText(String.format("%.0f/%d Cal", dayMeal.getDay_energy(), activity.prefs.getCalorieGoal()));
                    float carbon = dayMeal.getDay_carbon();
                    float carbonAndFat = dayMeal.getDay_fat() + carbon;
                    // total is the sum of carbon, fat and protein grams and is the denominator for
                    // the split below.
                    float total = dayMeal.getDay_protein() + carbonAndFat;
                    ((TextView) activity.binding.carbonText).setText(String.format("%s %.1f g", activity.getString(R.string.carbon), dayMeal.getDay_carbon()));
                    ((TextView) activity.binding.fatText).setText(String.format("%s %.1f g", activity.getString(R.string.fat), dayMeal.getDay_fat()));
                    ((TextView) activity.binding.proteinText).setText(String.format("%s %.1f g", activity.getString(R.string.protein), dayMeal.getDay_protein()));
                    // Each macro's share of the total: carbon 50, fat 30 and protein 20 give 0.5,
                    // 0.3 and 0.2. A zero total would divide by zero, so a fixed 0.55/0.25/0.2
                    // split is shown instead.
                    if (total != 0.0f) {
                        ((StackedView) activity.binding.nutritionStackedView).setProgress(new Float[]{dayMeal.getDay_carbon() / total, dayMeal.getDay_fat() / total, dayMeal.getDay_protein() / total});
                    } else {
                        ((StackedView) activity.binding.nutritionStackedView).setProgress(new Float[]{Float.valueOf((float) 0.55d), Float.valueOf((float) 0.25d), Float.valueOf((float) 0.2d)});
                    }
                    // Rows 0 to 8 each get one nutrient, and some are multiplied by the constant
                    // factors shown. The order of the indices fixes which row shows which
                    // nutrient.
                    activity.foodAdapter.setItemValue(dayMeal.getDay_protein(), 0);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_fiber(), 1);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_potassium(), 2);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_vitamin_a() * ((float) 9.0d), 3);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_vitamin_c() * 0.9f, 4);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_calcium() * 0.13f, 5);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_iron() * 0.18f, 6);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_saturated_fat(), 7);
                    activity.foodAdapter.setItemValue(dayMeal.getDay_sodium(), 8);
                    return;
                }
                // A null day only resets the stored calories; the views keep their last values.
                activity.calories = 0.0f;
                return;
            }
            default: {
                DayMealWithMeals dayMealGroup = (DayMealWithMeals) obj;
                if (dayMealGroup != null) {
                    MealAdapter mealAdapter = activity.mealAdapter;
                    // The day's date becomes the adapter's stamp so that the placeholder meals
                    // below carry it.
                    mealAdapter.stamp = dayMealGroup.dayMeal.getDate();
                    ArrayList meals = mealAdapter.meals;
                    meals.clear();
                    String[] mealNames = mealAdapter.titles;
                    // Four empty meals with reps 0 to 3, named from the adapter's titles, fill
                    // every slot so that a day with no logs still lists all four. titles needs at
                    // least four entries.
                    meals.add(new Meal(mealAdapter.stamp, 0, new ArrayList(), mealNames[0]));
                    meals.add(new Meal(mealAdapter.stamp, 1, new ArrayList(), mealNames[1]));
                    meals.add(new Meal(mealAdapter.stamp, 2, new ArrayList(), mealNames[2]));
                    meals.add(new Meal(mealAdapter.stamp, 3, new ArrayList(), mealNames[3]));
                    // logged meals replace the empty placeholder in their slot
                    for (Meal meal : (List<Meal>) dayMealGroup.meals) {
                        // getRep is used as the list index, so it must be 0 to 3 or set throws
                        // IndexOutOfBoundsException. Two meals with the same rep leave only the
                        // later one.
                        meals.set(meal.getRep(), meal);
                    }
                    // A full refresh follows the rebuild because any slot may have changed.
                    mealAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
