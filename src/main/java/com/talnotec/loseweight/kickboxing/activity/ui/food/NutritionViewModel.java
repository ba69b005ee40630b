package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

import data.FoodRepository;

/**
 * Food screens' view model: the foods picked for the meal being logged (shared by the search
 * container and its fragments through the activity's store) and the food repository.
 */
public class NutritionViewModel extends AndroidViewModel {
    public final FoodRepository repository;

    public final MutableLiveData<List<Food>> foodsLiveData = new MutableLiveData<>(new ArrayList<>());

    public NutritionViewModel(@NonNull Application application) {
        super(application);
        repository = new FoodRepository(application);
    }

    public void addFood(Food food) {
        List<Food> list = foodsLiveData.getValue();
        list.add(food);
        foodsLiveData.setValue(list);
    }

    /** Removes the first picked food with the same id. */
    public void removeFood(Food food) {
        List<Food> list = foodsLiveData.getValue();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() != null && list.get(i).getId().equals(food.getId())) {
                list.remove(i);
                break;
            }
        }
        foodsLiveData.setValue(list);
    }

    /**
     * The food detail screen's result: save (OPTION 4) picks the food with its portion in place of
     * an earlier pick of it, and delete (OPTION 1) unpicks it.
     */
    public void applyFoodDetail(Intent data) {
        Food food = new Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food.class);
        removeFood(food);
        if (data.getIntExtra("OPTION", 0) == 4) addFood(food);
    }

    public void saveFood(Food food) {
        repository.insertFood(food);
    }

    /**
     * Sums the nutrients of a day's meals (first serving of each food times its scale) into that
     * day's DayMeal row.
     */
    public void computeNutritionTotals(List<Meal> meals, long date) {
        DayMeal day = new DayMeal(date);
        for (Meal meal : meals) {
            for (Food food : meal.getFoodList()) {
                Serving s = food.getServings().get(0);
                float k = food.scale;
                day.setDay_energy(day.getDay_energy() + s.getCalories().floatValue() * k);
                day.setDay_carbon(day.getDay_carbon() + s.getCarbohydrate().floatValue() * k);
                day.setDay_protein(day.getDay_protein() + s.getProtein().floatValue() * k);
                day.setDay_fat(day.getDay_fat() + s.getFat().floatValue() * k);
                day.setDay_fiber(day.getDay_fiber() + s.getFiber().floatValue() * k);
                day.setDay_saturated_fat(day.getDay_saturated_fat() + s.getSaturatedFat().floatValue() * k);
                day.setDay_sodium(day.getDay_sodium() + s.getSodium().floatValue() * k);
                day.setDay_potassium(day.getDay_potassium() + s.getPotassium().floatValue() * k);
                day.setDay_calcium(day.getDay_calcium() + s.getCalcium().floatValue() * k);
                day.setDay_iron(day.getDay_iron() + s.getIron().floatValue() * k);
                day.setDay_vitamin_a(day.getDay_vitamin_a() + s.getVitaminA().floatValue() * k);
                day.setDay_vitamin_c(day.getDay_vitamin_c() + s.getVitaminC().floatValue() * k);
            }
        }
        repository.updateDayMeal(day);
    }
}
