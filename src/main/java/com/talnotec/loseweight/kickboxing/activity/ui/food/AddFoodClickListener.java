/*
 * Handles the save and cancel buttons of AddFoodActivity, chosen by option: 0 saves, and any other
 * value cancels. Both paths log an analytics event and close the screen. Saving validates the name
 * and calories fields and builds a Food, either a new one or the activity's existing one when its
 * option is 3. It then replaces the food's servings with one serving built from the form, inserts
 * it through the view model's repository, and finishes.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class AddFoodClickListener implements View.OnClickListener {

    public final int option;
    /**
     * The screen whose binding, food, preferences and view model the save path reads and writes.
     */
    public final AddFoodActivity activity;

    public AddFoodClickListener(AddFoodActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                final Bundle tabParam = new Bundle();

                // The event carries an empty bundle; only the event name tells save apart from
                // cancel.
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_scr_add_food", tabParam);


                // The name is checked before calories, so when both are empty only the name field
                // shows the error, and nothing is saved.
                if (activity.binding.edtFoodName.getText().toString().isEmpty()) {
                    activity.binding.edtFoodName.setError(activity.getString(2131952072));
                } else if (activity.binding.edtCalories.getText().toString().isEmpty()) {
                    activity.binding.edtCalories.setError(activity.getString(2131952072));
                } else {
                    // When option is 3, the activity already holds a Food, which keeps its id,
                    // brand and type; only the name and servings set below are overwritten.
                    if (activity.option != 3) {
                        activity.food = new Food();
                        activity.food.setBrandName("custom");
                        activity.food.setType("my food");
                        // The id comes from a counter in the policy preferences, 0 if it was never
                        // stored; for example, a stored 5 gives this food id 5 and leaves 6 for
                        // the next one.
                        activity.food.setId(((SharedPreferences) activity.adPolicy.preferences).getLong("CURRENT_FOOD_ID", 0L));
                        // Advance the stored id counter for the next custom food
                        long nextId = ((SharedPreferences) activity.adPolicy.preferences).getLong("CURRENT_FOOD_ID", 0L) + 1L;
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.adPolicy.editor;
                        editor.putLong("CURRENT_FOOD_ID", nextId);
                        editor.commit();
                    }

                    activity.food.setName(activity.binding.edtFoodName.getText().toString());

                    // The food ends up with exactly one serving of one unit; any servings an
                    // edited food had are replaced by this list.
                    ArrayList<Serving> servings = new ArrayList<>();
                    Serving serving = new Serving();

                    serving.setServingDescription("1 " + activity.getString(2131952246));
                    serving.setNumberOfUnits(new BigDecimal(1));
                    serving.setMeasurementDescription(activity.getString(2131952246));
                    // Calories passed the emptiness check above, so this parse always has text;
                    // BigDecimal keeps the typed digits exactly, so "120.5" stays 120.5.
                    serving.setCalories(new BigDecimal(activity.binding.edtCalories.getText().toString()));

                    // Each optional nutrient setter is called only when its field has text; an
                    // empty field leaves that setter uncalled rather than storing zero.
                    if (!activity.binding.edtCarbohydrate.getText().toString().isEmpty()) {
                        serving.setCarbohydrate(new BigDecimal(activity.binding.edtCarbohydrate.getText().toString()));
                    }

                    if (!activity.binding.edtProtein.getText().toString().isEmpty()) {
                        serving.setProtein(new BigDecimal(activity.binding.edtProtein.getText().toString()));
                    }

                    if (!activity.binding.edtFat.getText().toString().isEmpty()) {
                        serving.setFat(new BigDecimal(activity.binding.edtFat.getText().toString()));
                    }

                    if (!activity.binding.edtSaturatedFat.getText().toString().isEmpty()) {
                        serving.setSaturatedFat(new BigDecimal(activity.binding.edtSaturatedFat.getText().toString()));
                    }

                    if (!activity.binding.edtTransFat.getText().toString().isEmpty()) {
                        serving.setTransFat(new BigDecimal(activity.binding.edtTransFat.getText().toString()));
                    }

                    if (!activity.binding.edtFiber.getText().toString().isEmpty()) {
                        serving.setFiber(new BigDecimal(activity.binding.edtFiber.getText().toString()));
                    }

                    if (!activity.binding.edtSugar.getText().toString().isEmpty()) {
                        serving.setSugar(new BigDecimal(activity.binding.edtSugar.getText().toString()));
                    }

                    if (!activity.binding.edtCholesterol.getText().toString().isEmpty()) {
                        serving.setCholesterol(new BigDecimal(activity.binding.edtCholesterol.getText().toString()));
                    }

                    if (!activity.binding.edtPotassium.getText().toString().isEmpty()) {
                        serving.setPotassium(new BigDecimal(activity.binding.edtPotassium.getText().toString()));
                    }

                    if (!activity.binding.edtVitaminA.getText().toString().isEmpty()) {
                        serving.setVitaminA(new BigDecimal(activity.binding.edtVitaminA.getText().toString()));
                    }

                    if (!activity.binding.edtVitaminC.getText().toString().isEmpty()) {
                        serving.setVitaminC(new BigDecimal(activity.binding.edtVitaminC.getText().toString()));
                    }

                    if (!activity.binding.edtCalcium.getText().toString().isEmpty()) {
                        serving.setCalcium(new BigDecimal(activity.binding.edtCalcium.getText().toString()));
                    }

                    if (!activity.binding.edtIron.getText().toString().isEmpty()) {
                        serving.setIron(new BigDecimal(activity.binding.edtIron.getText().toString()));
                    }

                    servings.add(serving);
                    activity.food.setServings(servings);
                    // New and edited foods both go through insertFood before the screen closes.
                    activity.viewModel.repository.insertFood(activity.food);
                    activity.finish();
                }
                break;
            default:
                // Cancel writes nothing, so whatever was typed is discarded on finish.
                final Bundle tabParam2 = new Bundle();

                FirebaseAnalytics.getInstance(activity).logEvent("click_cancel_scr_add_food", tabParam2);

                activity.finish();
                break;
        }
    }
}
