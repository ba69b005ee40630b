/*
 * Click handler for a row in the custom-food list. Option 0 opens AddFoodActivity to edit the
 * row's food; any other option asks for confirmation and hands the food to MealDialogClickListener
 * with option 3.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

public final class FoodItemClickListener2 implements View.OnClickListener {

    public final int option;

    public final FoodListAdapter adapter;

    public final Food food;

    public FoodItemClickListener2(FoodListAdapter adapter, Food food, int option) {
        this.option = option;
        this.adapter = adapter;
        this.food = food;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                Context context = adapter.activity;
                Intent intent = new Intent(context, AddFoodActivity.class);
                Bundle bundle = new Bundle();
                // The food travels as a Gson JSON string under FOOD_ITEM, next to OPTION 3.
                bundle.putInt("OPTION", 3);
                String foodString = new Gson().toJson(food);
                bundle.putString("FOOD_ITEM", foodString);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            default:
                // Ask for confirmation
                MyFoodActivity myFoodActivity = adapter.activity;
                AlertDialog.Builder dialog = new AlertDialog.Builder(myFoodActivity);
                dialog.setTitle(myFoodActivity.getText(2131952048));
                // A null listener on the negative button only dismisses the dialog, so only the
                // positive button acts.
                dialog.setNegativeButton(myFoodActivity.getString(2131952020), null);
                dialog.setPositiveButton(myFoodActivity.getString(2131952047), new MealDialogClickListener(myFoodActivity, food, 3));
                dialog.show();
                break;
        }
    }
}
