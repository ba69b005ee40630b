package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import callbacks.ActivityCallback;

import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

/**
 * Dialog button handler; mode picks both the host activity type and the payload type, so the mode
 * must match the objects passed in.
 */
public final class MealDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final i.j host;
    public final Object payload;

    public MealDialogClickListener(i.j jVar, Object obj, int i) {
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
                // The index is the chosen dialog item: 0 opens the meal for editing, 1 deletes it.
                if (i == 0) {
                    Intent intent = new Intent(activity, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    // The meal is passed as a JSON string under "MEAL", so the receiving side must
                    // read it with the same Gson model.
                    bundle.putString("MEAL", new Gson().toJson(meal));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (i == 1) {
                    long date = meal.getDate();
                    Long dateValue = date;
                    int rep = meal.getRep();
                    U7.a deletion = ((RecipeDao) activity.viewModel.repository.dao).deleteMeal(dateValue, rep);
                    U7.i_2 mealNow = ((RecipeDao) activity.viewModel.repository.dao).getMealNow(date);
                    a8.b_2.a(mealNow, "next is null");
                    // delete first, then reload the day's meals
                    f8.c_2 reload = new f8.c_2(mealNow, deletion, 0);
                    V7.e_2 scheduler = V7.b_2.a();
                    U7.i_2 task = new f8.c_2(reload, scheduler, 1).c(j8.f_2.b);
                    ActivityCallback callback = new ActivityCallback(23, activity, dateValue);
                    u7.a onError = a8.b_2.c;
                    task.a(new b8.a(1, callback, onError));
                }
                return;
            }
            case 1: {
                LogMealActivity activity2 = (LogMealActivity) this.host;
                // The flag is set before the food is added, so the screen counts as changed even
                // if the add later fails.
                activity2.modified = true;
                activity2.viewModel.addFood((Food) this.payload);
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
                // Saves the picker value for the current plan id and then refreshes the screen to
                // use it.
                weekActivity.prefs.savePlanSetting(weekActivity.plan.id, ((NumberPicker) this.payload).getValue());
                weekActivity.refresh();
                return;
            }
        }
    }

}
