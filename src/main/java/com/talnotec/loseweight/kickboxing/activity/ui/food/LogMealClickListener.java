/*
 * One click handler for the LogMealActivity buttons, chosen by mode: saving the meal, opening a
 * text-input dialog, picking the time, closing, and saving a favorite. Each save path first copies
 * the view model's current food list into the meal or favorite, because edits live in that
 * LiveData until then. Meal saving inserts on the io scheduler, re-reads that day's meals, and
 * hands them to MealInsertCallback on the main thread.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.listeners.TimeSetListener;

import java.util.List;

public final class LogMealClickListener implements View.OnClickListener {
    public final int mode;
    public final LogMealActivity activity;

    public LogMealClickListener(LogMealActivity logMealActivity, int i) {
        this.mode = i;
        this.activity = logMealActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LogMealActivity logMealActivity = this.activity;
                logMealActivity.setChanged(false);
                FirebaseAnalytics.getInstance(logMealActivity).logEvent("click_done_scr_log_meal", new Bundle());
                // The meal takes the live food list; its date is read below to fetch that day's
                // meals after the insert.
                this.activity.meal.setFoodList((List) this.activity.viewModel.foodsLiveData.getValue());
                NutritionViewModel nutritionViewModel = this.activity.viewModel;
                Meal meal = this.activity.meal;
                long j = this.activity.meal.getDate();
                MealInsertCallback onSuccess = new MealInsertCallback(this.activity, 0);
                // Mode 0 of MealInsertCallback shows a toast, recomputes the day's totals and
                // finishes; mode 1 only shows a failure toast.
                MealInsertCallback onError = new MealInsertCallback(this.activity, 1);
                ((RecipeDao) nutritionViewModel.repository.dao).insertMeal(meal)
                        .andThen(((RecipeDao) this.activity.viewModel.repository.dao).getMealNow(j))
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(onSuccess, onError);
                return;
            case 1:
                FirebaseAnalytics.getInstance(this.activity).logEvent("click_save_scr_log_meal", new Bundle());
                // Requires a non-null food list; an empty one stops here with a toast instead of
                // opening the dialog.
                if (((List) this.activity.viewModel.foodsLiveData.getValue()).isEmpty()) {
                    LogMealActivity logMealActivity2 = this.activity;
                    Toast.makeText(logMealActivity2, logMealActivity2.getString(2131952333), 0).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    String title = this.activity.getString(2131952069);
                    builder.setTitle(title);
                    EditText editText = new EditText(this.activity);
                    // Prefills the input with the name at index meal.getRep(), so rep must be a
                    // valid index into getRepNames().
                    editText.setText(this.activity.getRepNames()[this.activity.meal.getRep()]);
                    LinearLayout linearLayout = new LinearLayout(this.activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    params.gravity = 17;
                    params.setMargins(10, 10, 10, 30);
                    editText.setLayoutParams(params);
                    linearLayout.addView(editText);
                    builder.setView(linearLayout);
                    // This listener does nothing; RepInputShowListener swaps in the real handler
                    // once the dialog is shown, replacing the button's default dismissal.
                    builder.setPositiveButton(this.activity.getString(2131952235), new NoOpDialogListener(0));
                    builder.setNegativeButton(this.activity.getString(2131952020), null);
                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new RepInputShowListener(this.activity, dialog, editText));
                    dialog.show();
                }
                return;
            case 2:
                // Expects the time as two colon-separated integers, so "07:30" gives hour 7 and
                // minute 30; any other shape throws on parse or index.
                String[] time = this.activity.meal.getTime().split(":");
                int hour = Integer.parseInt(time[0]);
                int minute = Integer.parseInt(time[1]);
                // The final true asks for a 24-hour picker, and TimeSetListener mode 1 receives
                // the chosen time.
                new TimePickerDialog(this.activity, new TimeSetListener(this.activity, 1), hour, minute, true).show();
                return;
            case 3:
                this.activity.finish();
                return;
            default:
                FirebaseAnalytics.getInstance(this.activity).logEvent("click_save_favorite_scr_log_meal", new Bundle());
                LogMealActivity logMealActivity4 = this.activity;
                // Assumes mealFavorite is set. Its food list is replaced by the live list, then it
                // is saved, and the screen closes once saveFavorite returns.
                logMealActivity4.mealFavorite.setFoodList((List) logMealActivity4.viewModel.foodsLiveData.getValue());
                NutritionViewModel nutritionViewModel2 = this.activity.viewModel;
                MealFavorite favorite = this.activity.mealFavorite;
                nutritionViewModel2.repository.saveFavorite(favorite);
                this.activity.finish();
                return;
        }
    }
}
