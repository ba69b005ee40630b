/*
 * Exercises the storage layer directly under a plain Application: in-memory Room databases for
 * history and recipes, a hand-built version-1 recipe file that must migrate when opened through
 * getDatabase, the user repository, and the bundled workout.db. LiveData queries are read through
 * await, which observes forever and idles the main looper until a value arrives; RxJava calls are
 * waited on with blockingGet or blockingAwait. The in-memory builds allow main-thread queries, so
 * those tests call their DAOs directly on the test thread.
 */
package com.talnotec.loseweight.kickboxing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.workout.data.WorkoutDatabase;

import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.DayMealWithMeals;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.model.UserObject;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Room databases, the recipe migration and the bundled workout.db. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Idles the main looper up to 200 times, 10 ms apart, until the observer stores a non-null
     * value; returns null if none arrives.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        Object[] box = new Object[1];
        data.observeForever(value -> box[0] = value);
        for (int i = 0; i < 200 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) box[0];
    }

    /**
     * Only date, calories and name are set; the id comes back on rows read from the database.
     */
    private static HistoryItem item(long day, int calories) {
        HistoryItem item = new HistoryItem();
        item.setDate(day);
        item.setCalories(calories);
        item.setName("day " + day);
        return item;
    }

    @Test
    public void historyInsertQueryUpdateDelete() throws Exception {
        HistoryDatabase db = Room.inMemoryDatabaseBuilder(context, HistoryDatabase.class).allowMainThreadQueries().build();
        HistoryDao dao = db.historyDao();
        // Days 10, 12 and 30 with 100, 200 and 300 calories.
        dao.insertHistory(item(10, 100), item(12, 200), item(30, 300));
        assertEquals(3, await(dao.getAllHistoryItem()).size());
        // The range 10 to 17 takes days 10 and 12 but not 30.
        List<HistoryItem> week = await(dao.findHistoryFromTo(10, 17));
        assertEquals(2, week.size());
        // The row read back carries its database id, which update and getHistoryById need.
        HistoryItem first = week.get(0);
        first.setCalories(150);
        dao.update(first);
        assertEquals(150, await(dao.getHistoryById(first.getId())).getCalories());
        dao.delete(first);
        assertEquals(2, await(dao.getAllHistoryItem()).size());
        // A fresh LiveData is observed before the delete-all so its later value can be watched.
        LiveData<List<HistoryItem>> observed = dao.getAllHistoryItem();
        assertEquals(2, await(observed).size());
        dao.deleteAllHistoryItem();
        // Room re-runs the observed query after the table changes; the loop idles, up to 200
        // rounds, until the empty list arrives.
        for (int i = 0; i < 200 && !observed.getValue().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, observed.getValue().size());
    }

    @Test
    public void recipeMealsFoodsAndFavorites() throws Exception {
        RecipeDatabase db = Room.inMemoryDatabaseBuilder(context, RecipeDatabase.class).allowMainThreadQueries().build();
        RecipeDao dao = db.recipeDao();
        Food food = new Food();
        food.setId(7L);
        food.setName("Rice");
        Serving serving = new Serving();
        serving.setCalories(new BigDecimal(200));
        food.setServings(new ArrayList<>(Collections.singletonList(serving)));
        // One food, id 7, with a single serving of 200 calories.
        dao.insertFood(food);
        dao.updateFavorite(7L, true);
        assertEquals("Rice", dao.getFoodNow(7L).blockingGet().getName());
        assertEquals(Boolean.TRUE, await(dao.isFoodFavorite(7L)));
        // The day with date 5 is inserted before a meal of that day, repetition 1, is added.
        dao.insertNewDayMeal(Collections.singletonList(new DayMeal(5))).blockingAwait();
        dao.insertMeal(new Meal(5, 1, Collections.singletonList(food), "08:00")).blockingAwait();
        DayMealWithMeals day = (DayMealWithMeals) await(dao.getDayMealWithFoodFood(5));
        assertEquals(1, day.meals.size());
        // The meal's energy is 200, from the one serving.
        assertEquals(200f, day.meals.get(0).getEnergy(), 0.01f);
        assertEquals(1, dao.getMealRep(5, 1).blockingGet().size());
        // Deleting repetition 1 of day 5 leaves that day with no meals.
        dao.deleteMeal(5L, 1).blockingAwait();
        assertTrue(dao.getMealNow(5).blockingGet().isEmpty());
        // blockingGet waits for the insert to finish before the read.
        dao.insertMealFavorite(new MealFavorite("Lunch", "Rice, ", 200f, Collections.singletonList(food))).blockingGet();
        assertEquals("Rice", await(dao.getMealFavorites()).get(0).foods.get(0).getName());
    }

    @Test
    public void recipeVersion1FileMigratesToMealFavorite() {
        // Builds the recipe file by hand in the old schema, under the name getDatabase opens.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("recipe_database"), null);
        old.execSQL("CREATE TABLE `Food` (`servings` TEXT, `isFavorite` INTEGER NOT NULL, `scale` REAL NOT NULL, `defaultServingIndex` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `type` TEXT, `id` INTEGER, `description` TEXT, `brandName` TEXT, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `Meal` (`date` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `foodList` TEXT, `time` TEXT, `energy` REAL NOT NULL, `descriptions` TEXT, `isReminder` INTEGER NOT NULL, PRIMARY KEY(`date`, `rep`))");
        old.execSQL("CREATE TABLE `DayMeal` (`date` INTEGER NOT NULL, `day_carbon` REAL NOT NULL, `day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_fat` REAL NOT NULL, `day_fiber` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, `day_vitamin_c` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_iron` REAL NOT NULL, `day_saturated_fat` REAL NOT NULL, `day_sodium` REAL NOT NULL, PRIMARY KEY(`date`))");
        // One food row, id 3, shows that data survives the migration.
        old.execSQL("INSERT INTO Food (isFavorite, scale, defaultServingIndex, name, id) VALUES (0, 1, 0, 'Egg', 3)");
        // Version 1 makes Room migrate the file from version 1 when it is opened.
        old.setVersion(1);
        old.close();
        RecipeDao dao = RecipeDatabase.getDatabase(context).recipeDao();
        // The queries run on the io scheduler, off the test's main thread; the egg row is still
        // there after the migration.
        assertEquals("Egg", dao.getFoodNow(3L).subscribeOn(Schedulers.io()).blockingGet().getName());
        // The first MealFavorite insert returns row id 1, so the table exists and is empty after
        // the migration.
        assertEquals(Long.valueOf(1), dao.insertMealFavorite(new MealFavorite("Breakfast", "", 0f, new ArrayList<>())).subscribeOn(Schedulers.io()).blockingGet());
    }

    @Test
    public void userRecordsOnePerDay() throws Exception {
        UserRepository users = new UserRepository((Application) context);
        // Days 100 and 101; the loop below polls up to 50 times until both rows are seen.
        users.insert(new UserObject(100, 70f, 175f));
        users.insert(new UserObject(101, 68f, 175f));
        List<UserObject> all = null;
        for (int i = 0; i < 50 && (all == null || all.size() < 2); i++) {
            all = await(users.userDao.getAllUser());
        }
        // A second row for day 100 is written on the same write executor, and get() waits for it.
        UserDatabase.databaseWriteExecutor.submit(() -> users.userDao.insert(new UserObject(100, 69f, 175f))).get();
        all = await(users.userDao.getAllUser());
        // Still two rows: the day-100 row now holds 69 instead of 70, so one record is kept per
        // day.
        assertEquals(2, all.size());
        assertEquals(69f, all.get(0).getWeight(), 0f);
    }

    @Test
    public void bundledWorkoutDbStoresReminders() {
        WorkoutDatabase db = WorkoutDatabase.openDatabase(context);
        assertEquals(0, db.getReminders().size());
        ExerciseSet reminder = new ExerciseSet();
        reminder.name = "21:15";
        reminder.reps = 3;
        reminder.restSeconds = 1;
        // insertReminder returns the new row's id, kept in sets and passed to updateActive.
        reminder.sets = db.insertReminder(reminder);
        db.updateActive(reminder.sets, 0);
        ArrayList<ExerciseSet> all = db.getReminders();
        assertEquals(1, all.size());
        // updateActive with 0 shows in restSeconds, read back as 0 though 1 was inserted.
        assertEquals(0, all.get(0).restSeconds);
        assertEquals(0, db.getCategories().size());
    }
}
