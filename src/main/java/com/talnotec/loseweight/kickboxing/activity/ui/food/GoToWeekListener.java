package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.listeners.ReminderAdapter;

import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

/**
 * Two row clicks under one name, picked by kind: 0 is the week screen's "Go day" button
 * (closes the dialog and selects that day), 1 opens a logged food of the meal in
 * FoodDetailActivity (request 1111; LogMealActivity applies the returned OPTION at foodIndex).
 */
public final class GoToWeekListener implements View.OnClickListener {
    /**
     * Case 0 uses dialog, which the adapter constructor leaves null, so that constructor must
     * never get kind 0. Any other kind takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Dialog dialog;
    public final int position;
    public final Food food;

    public GoToWeekListener(WeekActivity activity, Dialog dialog, int day) {
        this.kind = 0;
        this.target = activity;
        this.dialog = dialog;
        this.position = day;
        this.food = null;
    }

    public GoToWeekListener(ReminderAdapter adapter, int position, Food food, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.dialog = null;
        this.position = position;
        this.food = food;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The dialog closes before the day is opened.
                dialog.dismiss();
                ((WeekActivity) target).openDay(position);
                return;
            default:
                // The adapter's owner must be a LogMealActivity, or the cast throws.
                LogMealActivity activity = (LogMealActivity) ((ReminderAdapter) target).owner;
                // Set before launching so the result of request 1111 lands on this row.
                activity.setFoodIndex(position);
                Intent intent = new Intent(activity, FoodDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(food));
                bundle.putInt("OPTION", 3);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1111);
        }
    }
}
