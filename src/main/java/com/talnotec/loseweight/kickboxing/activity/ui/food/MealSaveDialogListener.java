/*
 * Dialog button handler for LogMealActivity. Mode 0 saves whatever is being edited (a meal, a
 * favorite, or both) from the view model's current food list. Any other mode drops the edits and
 * goes back. Both paths reset the activity's changed flag first.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;

import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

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
                // Reset before saving starts, so the flag is false whether or not the insert later
                // succeeds.
                logMealActivity.setChanged(false);
                Meal meal = logMealActivity.meal;
                // Either target may be null; only the non-null ones are saved.
                if (meal != null) {
                    meal.setFoodList((List) logMealActivity.viewModel.foodsLiveData.getValue());
                    NutritionViewModel nutritionViewModel = logMealActivity.viewModel;
                    long j = logMealActivity.meal.getDate();
                    // Runs the insert first and then reads back the meals for the same date, so
                    // the read sees the new row. Work runs on the io scheduler, and results are
                    // delivered on the main thread so the callbacks can touch views.
                    MealInsertCallback onSuccess = new MealInsertCallback(logMealActivity, 2);
                    // Mode 2 recomputes totals, shows a toast and goes back; mode 3 shows a
                    // failure toast.
                    MealInsertCallback onError = new MealInsertCallback(logMealActivity, 3);
                    ((RecipeDao) nutritionViewModel.repository.dao).insertMeal(logMealActivity.meal)
                            .andThen(((RecipeDao) logMealActivity.viewModel.repository.dao).getMealNow(j))
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(onSuccess, onError);
                }
                // This check runs right after a meal insert has been started, because that insert
                // completes later.
                MealFavorite favorite = logMealActivity.mealFavorite;
                if (favorite != null) {
                    // The favorite's foods field is set directly, and the screen closes after the
                    // save call.
                    favorite.foods = (List) logMealActivity.viewModel.foodsLiveData.getValue();
                    NutritionViewModel nutritionViewModel2 = logMealActivity.viewModel;
                    nutritionViewModel2.repository.saveFavorite(logMealActivity.mealFavorite);
                    logMealActivity.finish();
                    return;
                }
                return;
            default:
                LogMealActivity logMealActivity2 = this.activity;
                // Goes back without saving anything.
                logMealActivity2.setChanged(false);
                logMealActivity2.onBackPressed();
                return;
        }
    }
}
