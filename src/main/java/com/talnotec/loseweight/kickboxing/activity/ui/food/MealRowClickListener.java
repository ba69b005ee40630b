/*
 * Click handler for a meal row on the food screen. Mode 0 opens LogMealActivity for that meal, and
 * mode 1 shows a two-item options dialog whose choices go to MealDialogClickListener.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.model.Meal;

public final class MealRowClickListener implements View.OnClickListener {
    public final int mode;
    public final MealAdapter adapter;
    public final Meal meal;

    public MealRowClickListener(MealAdapter mealAdapter, Meal meal, int i) {
        this.mode = i;
        this.adapter = mealAdapter;
        this.meal = meal;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MealAdapter mealAdapter = this.adapter;
                Context context = mealAdapter.activity;
                Bundle params = new Bundle();
                Meal meal = this.meal;
                // Analytics params carry the meal's time and rep index for the detail event.
                params.putString("time", meal.getTime());
                params.putInt("meal", meal.getRep());
                FirebaseAnalytics.getInstance(context).logEvent("click_meal_detail_scr_food", params);
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle bundle = new Bundle();
                // The whole meal goes as JSON in the "MEAL" extra, so the opened screen receives a
                // copy rather than this object.
                bundle.putString("MEAL", new Gson().toJson(meal));
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            default:
                String[] strArr = new String[2];
                FoodActivity foodActivity = this.adapter.activity;
                strArr[0] = foodActivity.getString(2131951992);
                strArr[1] = foodActivity.getString(2131952047);
                AlertDialog.Builder builder = new AlertDialog.Builder(foodActivity);
                // The builder is stored on the activity first; the items and show calls below go
                // through the one returned by getDialog.
                foodActivity.setDialog(builder);
                Meal meal2 = this.meal;
                // The title is _titles[rep], so the meal's rep must index that array.
                builder.setTitle(foodActivity._titles[meal2.getRep()]);
                AlertDialog.Builder dialog = foodActivity.getDialog();
                // Mode 0 of MealDialogClickListener receives the activity and this meal to act on
                // the chosen item.
                MealDialogClickListener listener = new MealDialogClickListener(foodActivity, meal2, 0);
                dialog.setItems(strArr, listener);
                dialog.show();
                return;
        }
    }
}
