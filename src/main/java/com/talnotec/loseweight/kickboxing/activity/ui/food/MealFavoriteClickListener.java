/*
 * Click handler for a meal-favorite row. Option 0 opens LogMealActivity to edit the favorite; any
 * other option asks for confirmation and hands the favorite to MealDialogClickListener with option
 * 2.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;

public final class MealFavoriteClickListener implements View.OnClickListener {

    public final int option;
    public final FoodListAdapter adapter;
    /**
     * Captured at bind time, so it is the favorite that was shown when the listener was attached.
     */
    public final MealFavorite favorite;

    public MealFavoriteClickListener(FoodListAdapter adapter, MealFavorite favorite, int option) {
        this.option = option;
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                Context context = adapter.activity;
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle bundle = new Bundle();
                // Uses the same OPTION value 3 as the food editor, but the favorite's Gson JSON
                // goes under EDIT_MEAL.
                bundle.putInt("OPTION", 3);
                String favoriteToJson = new Gson().toJson(favorite);
                bundle.putString("EDIT_MEAL", favoriteToJson);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            default:
                // Ask for confirmation
                MyFoodActivity myFoodActivity = adapter.activity;
                AlertDialog.Builder dialog = new AlertDialog.Builder(myFoodActivity);
                dialog.setTitle(myFoodActivity.getText(2131952048));
                // The negative button has no listener and only dismisses; MealDialogClickListener
                // runs only on the positive button.
                dialog.setNegativeButton(myFoodActivity.getString(2131952020), null);
                dialog.setPositiveButton(myFoodActivity.getString(2131952047), new MealDialogClickListener(myFoodActivity, favorite, 2));
                dialog.show();
                break;
        }
    }
}
