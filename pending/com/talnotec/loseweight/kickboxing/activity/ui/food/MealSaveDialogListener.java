package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;

import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

import java.util.List;

/**
 * Handles the positive button of the save-changes prompt; mode 0 saves the meal or favorite, any
 * other mode discards changes and goes back.
 */
public final class MealSaveDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LogMealActivity activity;

    public MealSaveDialogListener(LogMealActivity logMealActivity, int i) {
        this.mode = i;
        this.activity = logMealActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                LogMealActivity logMealActivity = this.activity;
                // Cleared before saving so leaving the screen afterwards does not show the prompt
                // again.
                logMealActivity.hasChanges = false;
                Meal meal = logMealActivity.meal;
                if (meal != null) {
                    // The meal is saved with whatever food list the view model holds right now.
                    meal.setFoodList((List) logMealActivity.viewModel.mFoods.d());
                    NutritionViewModel nutritionViewModel = logMealActivity.viewModel;
                    U7.a insertTask = ((RecipeDao) nutritionViewModel.repository.recipeDao).insertMeal(logMealActivity.meal);
                    long j = logMealActivity.meal.getDate();
                    U7.i_2 mealQuery = ((RecipeDao) logMealActivity.viewModel.repository.recipeDao).getMealNow(j);
                    a8.b_2.a(mealQuery, "next is null");
                    // Runs the insert first and then reads back the meals for the same date, so
                    // the read sees the new row.
                    f8.c_2 chained = new f8.c_2(mealQuery, insertTask, 0);
                    V7.e_2 scheduler = V7.b_2.a();
                    // Work runs on the j8.f_2.b scheduler, and results are delivered on the
                    // scheduler from V7.b_2.a() so the callbacks can touch views.
                    U7.i_2 observable = new f8.c_2(chained, scheduler, 1).c(j8.f_2.b);
                    MealInsertCallback onSuccess = new MealInsertCallback(logMealActivity, 2);
                    MealInsertCallback onError = new MealInsertCallback(logMealActivity, 3);
                    observable.a(new b8.a(1, onSuccess, onError));
                }
                MealFavorite favorite = logMealActivity.mealFavorite;
                // A screen may hold a meal, a favorite or both; the favorite is saved without
                // waiting, and the activity finishes at once.
                if (favorite != null) {
                    favorite.foods = (List) logMealActivity.viewModel.mFoods.d();
                    NutritionViewModel nutritionViewModel2 = logMealActivity.viewModel;
                    nutritionViewModel2.repository.saveFavorite(logMealActivity.mealFavorite);
                    logMealActivity.finish();
                    return;
                }
                return;
            default:
                LogMealActivity logMealActivity2 = this.activity;
                logMealActivity2.hasChanges = false;
                logMealActivity2.onBackPressed();
                return;
        }
    }
}
