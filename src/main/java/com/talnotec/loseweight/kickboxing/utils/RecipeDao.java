/*
 * Declares the recipe and meal storage calls. Most reads return LiveData, a few return RxJava
 * types for one-off or streamed results, and most writes are plain void calls.
 */
package com.talnotec.loseweight.kickboxing.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface RecipeDao {

    LiveData<List<Food>> getFoodRecent();

    LiveData<List<Food>> getFoodFavorite();

    LiveData<Boolean> isFoodFavorite(long foodId);

    LiveData<List<Food>> getMyFood();

    LiveData<List<Food>> getFoods(List<Long> ids);

    LiveData<List<DayMeal>> getAllDayMeal();

    LiveData<DayMeal> getDayMeal(Long dayMealId);

    /**
     * culture is passed along with the meal id here and also in deleteMeal and deleteDayMealNow.
     */
    Single<List<Meal>> getMealRep(long mealId, int culture);

    Completable deleteMeal(Long dayMealId, int culture);

    Completable insertNewDayMeal(List<DayMeal> dayMeals);

    /**
     * Returns a raw LiveData, so callers must cast its value.
     */
    LiveData getDayMealWithFoodFood(long dayMealId);

    /**
     * Overloaded with getFood(Long): a primitive long argument selects this single-item form and a
     * boxed Long selects the list form, so the argument's type decides the result.
     */
    LiveData<Food> getFood(long foodId);

    Maybe<Food> getFoodNow(Long foodId);

    LiveData<List<Food>> getFood(Long id);

    LiveData<List<Meal>> getMeal(long mealId);

    Single<List<Meal>> getMealNow(long id);

    Flowable<List<DayMeal>> getAllFood();

    LiveData<List<MealFavorite>> getMealFavorites();

    void insertFood(Food... foods);

    Single<Long> insertMealFavorite(MealFavorite mealFavorite);

    void deleteMealFavorite(MealFavorite mealFavorite);

    void deleteMeals(Meal... meals);

    Completable insertMeal(Meal meal);

    void deleteFood(Food... foods);

    void updateFavorite(long foodId, boolean isFav);

    void updateMealFavorite(MealFavorite mealFavorite);

    void updateDayMeal(DayMeal... dayMeals);

    void deleteDayMealNow(long dayMealId, int culture);

    /**
     * Twelve float nutrient values come before dayId, all of the same type, so swapped arguments
     * still compile; the order must match this declaration.
     */
    void updateDay(float calories, float protein, float carbs, float fat, float fiber, float sugar, float sodium, float cholesterol, float water, float vitaminA, float vitaminC, float calcium, long dayId);

    LiveData<Meal> isExistsFood(long id);
}
