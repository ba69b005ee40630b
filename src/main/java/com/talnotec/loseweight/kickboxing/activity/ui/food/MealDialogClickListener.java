/*
 * Dialog click handler shared by several screens, with mode fixing both the host activity and the
 * payload type. Mode 0 opens or deletes a logged meal on FoodActivity. Mode 1 removes a food on
 * LogMealActivity, and modes 2 and 3 delete a favourite meal or a food on MyFoodActivity. Any
 * other mode stores the value picked in a NumberPicker as the unlocked day of a WeekActivity plan.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;


import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MealDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public final Object payload;

    public MealDialogClickListener(AppCompatActivity jVar, Object obj, int i) {
        this.mode = i;
        this.host = jVar;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                Meal meal = (Meal) this.payload;
                FoodActivity activity = (FoodActivity) this.host;
                // Item 0 opens LogMealActivity with the meal as JSON under "MEAL", item 1 deletes
                // it, and any other item does nothing.
                if (i == 0) {
                    Intent intent = new Intent(activity, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("MEAL", new Gson().toJson(meal));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (i == 1) {
                    long date = meal.getDate();
                    Long dateValue = date;
                    // date and rep identify the meal to delete. The chain below does its database
                    // work on the io scheduler, hands the remaining meals and the date to
                    // computeNutritionTotals on the main thread, and ignores any error.
                    int rep = meal.getRep();
                    // delete first, then reload the day's meals and total them again
                    ((RecipeDao) activity.viewModel.repository.dao).deleteMeal(dateValue, rep)
                            .andThen(((RecipeDao) activity.viewModel.repository.dao).getMealNow(date))
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(meals -> activity.viewModel.computeNutritionTotals((java.util.List) meals, dateValue), error -> { });
                }
                return;
            }
            case 1: {
                LogMealActivity activity2 = (LogMealActivity) this.host;
                // The flag is set before the food is removed, so the screen counts as changed.
                activity2.setChanged(true);
                activity2.viewModel.removeFood((Food) this.payload);
                return;
            }
            case 2:
                ((MyFoodActivity) this.host).viewModel.repository.deleteMealFavorite((MealFavorite) this.payload);
                return;
            case 3:
                ((MyFoodActivity) this.host).viewModel.repository.deleteFood((Food) this.payload);
                return;
            default: {
                WeekActivity weekActivity = (WeekActivity) this.host;
                // The picker's value at click time becomes the unlocked day for this plan id, and
                // loadPlan then reloads so the change shows.
                weekActivity.prefsHelper.setUnlockedDay(weekActivity.plan.id, ((NumberPicker) this.payload).getValue());
                weekActivity.loadPlan();
                return;
            }
        }
    }

}
