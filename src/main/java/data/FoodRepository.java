package data;

import android.app.Application;

import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;
import com.talnotec.loseweight.kickboxing.utils.RecipeDatabase;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The food screens' access to RecipeDatabase: the DAO for queries, and writes run off the main
 * thread on the database's write executor.
 */
public class FoodRepository {
    public final RecipeDao dao;

    public FoodRepository(Application application) {
        dao = RecipeDatabase.getDatabase(application).recipeDao();
    }

    /** Called from a background thread (the search screen runs it on the write executor). */
    public void saveFood(Food food) {
        // Writes on the calling thread, unlike insertFood. Room refuses such queries on the main
        // thread unless told to allow them.
        dao.insertFood(food);
    }

    public void insertFood(Food food) {
        // Queued on the write executor. The food may not be stored yet when this returns.
        RecipeDatabase.databaseWriteExecutor.execute(() -> dao.insertFood(food));
    }

    public void deleteFood(Food food) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> dao.deleteFood(food));
    }

    public void setFavorite(Long foodId, boolean favorite) {
        // Changes only the favorite flag of the food with this id.
        RecipeDatabase.databaseWriteExecutor.execute(() -> dao.updateFavorite(foodId, favorite));
    }

    public void saveFavorite(MealFavorite mealFavorite) {
        // The empty error handler keeps a failed insert from reaching RxJava's global error
        // handler. The returned id is not used.
        dao.insertMealFavorite(mealFavorite).subscribeOn(Schedulers.io()).subscribe(id -> { }, error -> { });
    }

    public void deleteMealFavorite(MealFavorite mealFavorite) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> dao.deleteMealFavorite(mealFavorite));
    }

    public void updateDayMeal(DayMeal dayMeal) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> dao.updateDayMeal(dayMeal));
    }
}
