/*
 * Click handler for the food detail screen, with mode picking the action. Mode 0 flips the food's
 * favourite state in the repository. Every other mode returns the food as JSON under "FOOD_ITEM",
 * together with an "OPTION" code and a result code, and then leaves the screen.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

public final class FoodDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodDetailActivity activity;

    public FoodDetailClickListener(FoodDetailActivity foodDetailActivity, int i) {
        this.mode = i;
        this.activity = foodDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        FoodDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // When initialized is true the food is marked as not favourite, otherwise as
                // favourite; initialized itself is left unchanged here.
                if (activity.initialized) {
                    activity.viewModel.repository.setFavorite(activity.food.getId(), false);
                } else {
                    activity.viewModel.repository.setFavorite(activity.food.getId(), true);
                }
                return;
            case 1: {
                // The activity's own launching intent is reused as the result, so its existing
                // extras are sent back along with the new ones.
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle.putInt("OPTION", 1);
                intent.putExtras(bundle);
                // -1 is RESULT_OK, sent here with OPTION 1.
                activity.setResult(-1, intent);
                activity.onBackPressed();
                return;
            }
            case 2: {
                Intent intent2 = activity.getIntent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle2.putInt("OPTION", 5);
                intent2.putExtras(bundle2);
                // 0 is RESULT_CANCELED, sent here with OPTION 5, so the caller receives a
                // cancelled result that still carries the food.
                activity.setResult(0, intent2);
                activity.onBackPressed();
                return;
            }
            default: {
                Intent intent3 = activity.getIntent();
                Bundle bundle3 = new Bundle();
                bundle3.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle3.putInt("OPTION", 4);
                intent3.putExtras(bundle3);
                // Every other mode sends OPTION 4 with RESULT_OK.
                activity.setResult(-1, intent3);
                activity.onBackPressed();
                return;
            }
        }
    }
}
