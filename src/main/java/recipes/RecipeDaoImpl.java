/*
 * Runs the food, meal and day-meal SQL on one RoomDatabase. Each read binds its arguments into a
 * RoomSQLiteQuery and hands it, with a mapping number, to RecipeQueryCallable. That callable is
 * wrapped either in invalidation-tracker LiveData, which re-runs the query whenever a watched
 * table changes while observed, or in an RxJava Single, Maybe or Flowable, which runs it when
 * subscribed. Writes reuse the adapters and prepared statements built in the constructor and wrap
 * each call in a transaction, so a batch is committed whole or rolled back.
 */
package recipes;

import adapters.InsertionAdapter;
import adapters.RoomStatement;
import adapters.StatementTask;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.FoodJsonConverter;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;
import com.talnotec.loseweight.kickboxing.utils.RecipeInsertTask;
import com.talnotec.loseweight.kickboxing.utils.RecipeQueryCallable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of RecipeDao. Reads run RecipeQueryCallable (its type picks the row
 * mapping); Rx inserts run RecipeInsertTask; the other writes run here and must be called off the
 * main thread.
 */
public final class RecipeDaoImpl implements RecipeDao {
    public final RoomDatabase database;
    public final InsertionAdapter __insertionAdapterOfFood;
    public final InsertionAdapter __insertionAdapterOfDayMeal;
    public final InsertionAdapter __insertionAdapterOfMeal_1;
    public final InsertionAdapter __insertionAdapterOfMealFavorite;
    public final RoomStatement __deletionAdapterOfMealFavorite;
    public final RoomStatement __deletionAdapterOfMeal;
    public final RoomStatement __deletionAdapterOfFood;
    public final RoomStatement __updateAdapterOfMealFavorite;
    public final RoomStatement __updateAdapterOfDayMeal;
    public final StatementTask __preparedStmtOfDeleteDayMealNow;
    public final StatementTask __preparedStmtOfUpdateFavorite;
    public final StatementTask __preparedStmtOfUpdateDay;

    /**
     * Every adapter and statement holder is created once here against the same database and shared
     * by all later calls.
     */
    public RecipeDaoImpl(RoomDatabase database) {
        this.database = database;
        __insertionAdapterOfFood = new InsertionAdapter(database, 3);
        __insertionAdapterOfDayMeal = new InsertionAdapter(database, 4);
        __insertionAdapterOfMeal_1 = new InsertionAdapter(database, 5);
        __insertionAdapterOfMealFavorite = new InsertionAdapter(database, 6);
        __deletionAdapterOfMealFavorite = new RoomStatement(database, 5);
        __deletionAdapterOfMeal = new RoomStatement(database, 6);
        __deletionAdapterOfFood = new RoomStatement(database, 7);
        __updateAdapterOfMealFavorite = new RoomStatement(database, 8);
        __updateAdapterOfDayMeal = new RoomStatement(database, 9);
        __preparedStmtOfDeleteDayMealNow = new StatementTask(database, 21);
        __preparedStmtOfUpdateFavorite = new StatementTask(database, 22);
        __preparedStmtOfUpdateDay = new StatementTask(database, 23);
    }

    /**
     * Observes only the named table, so writes to other tables never re-run the query;
     * inTransaction false runs the callable outside a transaction, unlike getDayMealWithFoodFood.
     */
    private LiveData live(String table, RoomSQLiteQuery query, int type) {
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, new RecipeQueryCallable(this, query, type));
    }

    /**
     * SQLite arguments are numbered from 1, so the single value goes to index 1; any SQL passed
     * here must have exactly one placeholder.
     */
    private static RoomSQLiteQuery byId(String sql, long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        return query;
    }

    @Override
    public LiveData<List<Food>> getFoodRecent() {
        return live("Food", RoomSQLiteQuery.acquire("SELECT * FROM Food ORDER BY id DESC", 0), 7);
    }

    @Override
    public LiveData<List<Food>> getFoodFavorite() {
        // Reuses byId to bind the literal 1, the integer form of a true favorite flag.
        return live("Food", byId("SELECT * FROM Food WHERE isFavorite = ?", 1), 8);
    }

    @Override
    public LiveData<Boolean> isFoodFavorite(long foodId) {
        return live("Food", byId("SELECT isFavorite FROM Food WHERE id = ?", foodId), 2);
    }

    /** Foods the user entered (AddFoodActivity sets their type to "my food"). */
    @Override
    public LiveData<List<Food>> getMyFood() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE type = ?", 1);
        query.bindString(1, "my food");
        return live("Food", query, 11);
    }

    @Override
    public LiveData<List<Food>> getFoods(List<Long> ids) {
        // Builds one placeholder per id, e.g. ids [3, 7] give "IN (?,?)" with 3 bound at 1 and 7
        // at 2; a null id is bound as NULL, which in SQL matches no row of an IN list.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM Food WHERE id IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, id);
            }
            index++;
        }
        return live("Food", query, 12);
    }

    @Override
    public LiveData<List<DayMeal>> getAllDayMeal() {
        return live("DayMeal", RoomSQLiteQuery.acquire("SELECT * FROM DayMeal ORDER BY date ASC", 0), 9);
    }

    @Override
    public LiveData<DayMeal> getDayMeal(Long dayMealId) {
        // dayMealId is matched against the date column and is unboxed for byId, so a null id
        // throws NullPointerException before any query runs.
        return live("DayMeal", byId("SELECT * FROM DayMeal WHERE date = ?", dayMealId), 15);
    }

    @Override
    public Single<List<Meal>> getMealRep(long mealId, int culture) {
        // culture is bound to the rep column; the Single runs the query when subscribed, on the
        // caller's scheduler, and later writes do not refresh it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE date = ? AND rep = ?", 2);
        query.bindLong(1, mealId);
        query.bindLong(2, culture);
        return Single.fromCallable(() -> (List<Meal>) new RecipeQueryCallable(this, query, 1).call());
    }

    @Override
    public Completable deleteMeal(Long dayMealId, int culture) {
        // Nothing is deleted until the Completable is subscribed; the delete then runs
        // synchronously on the subscribing thread.
        return Completable.fromAction(() -> deleteDayMealNow(dayMealId, culture));
    }

    @Override
    public Completable insertNewDayMeal(List<DayMeal> dayMeals) {
        // The insert task runs only on subscription, and any exception it throws reaches the
        // subscriber as onError.
        return Completable.fromCallable(new RecipeInsertTask(this, dayMeals, 0));
    }

    @Override
    public LiveData getDayMealWithFoodFood(long dayMealId) {
        // Watches both Meal and DayMeal, so a change to either re-runs the query, and passes
        // inTransaction true so the callable's reads happen inside one transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"Meal", "DayMeal"}, true,
                new RecipeQueryCallable(this, byId("SELECT * FROM DayMeal WHERE date = ?", dayMealId), 10));
    }

    @Override
    public LiveData<Food> getFood(long foodId) {
        return live("Food", byId("SELECT * FROM Food WHERE id = ?", foodId), 4);
    }

    @Override
    public Maybe<Food> getFoodNow(Long foodId) {
        RoomSQLiteQuery query = byId("SELECT * FROM Food WHERE id = ?", foodId);
        // If the callable returns null, the Maybe completes without a value instead of failing.
        return Maybe.fromCallable(() -> (Food) new RecipeQueryCallable(this, query, 5).call());
    }

    /**
     * Overloads getFood(long): a primitive argument picks that one and its single Food, while a
     * Long picks this list version, because Java prefers the match that needs no boxing.
     */
    @Override
    public LiveData<List<Food>> getFood(Long id) {
        return live("Food", byId("SELECT * FROM Food WHERE id = ?", id), 13);
    }

    @Override
    public LiveData<List<Meal>> getMeal(long mealId) {
        return live("Meal", byId("SELECT * FROM Meal WHERE date = ? ORDER BY rep ASC", mealId), 0);
    }

    @Override
    public Single<List<Meal>> getMealNow(long id) {
        RoomSQLiteQuery query = byId("SELECT * FROM Meal WHERE date = ?", id);
        return Single.fromCallable(() -> (List<Meal>) new RecipeQueryCallable(this, query, 1).call());
    }

    @Override
    public Flowable<List<DayMeal>> getAllFood() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal ORDER BY date ASC", 0);
        // Flowable.fromCallable emits one list and completes; unlike getAllDayMeal's LiveData over
        // the same SQL, it does not re-emit after writes.
        return Flowable.fromCallable(() -> (List<DayMeal>) new RecipeQueryCallable(this, query, 9).call());
    }

    @Override
    public LiveData<List<MealFavorite>> getMealFavorites() {
        return live("MealFavorite", RoomSQLiteQuery.acquire("SELECT * FROM MealFavorite", 0), 16);
    }

    @Override
    public void insertFood(Food... foods) {
        // Rejects calls from inside a suspending Room transaction; all foods then go in one
        // transaction, and if any insert throws, setTransactionSuccessful is skipped so
        // endTransaction rolls the whole batch back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertionAdapterOfFood.insert(foods);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<Long> insertMealFavorite(MealFavorite mealFavorite) {
        // The task's result must be a Long, or the cast fails the Single with ClassCastException.
        return Single.fromCallable(() -> (Long) new RecipeInsertTask(this, mealFavorite, 2).call());
    }

    /**
     * Shared by the delete and update methods: handleMultiple applies the adapter to every row
     * inside one transaction, all or nothing.
     */
    private void handle(RoomStatement adapter, Object[] rows) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            adapter.handleMultiple(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteMealFavorite(MealFavorite mealFavorite) {
        handle(__deletionAdapterOfMealFavorite, new Object[]{mealFavorite});
    }

    @Override
    public void deleteMeals(Meal... meals) {
        handle(__deletionAdapterOfMeal, meals);
    }

    @Override
    public Completable insertMeal(Meal meal) {
        return Completable.fromCallable(new RecipeInsertTask(this, meal, 1));
    }

    @Override
    public void deleteFood(Food... foods) {
        handle(__deletionAdapterOfFood, foods);
    }

    /**
     * Binds every argument as a double at positions 1 to n in order. release sits in finally after
     * endTransaction, so the statement goes back to its holder even when the update throws.
     */
    private void execute(StatementTask statement, double... args) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            stmt.bindDouble(i + 1, args[i]);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
    }

    /**
     * The flag goes to the first placeholder as 1 or 0 and the id to the second; the bind order
     * must follow the prepared statement's placeholder order.
     */
    @Override
    public void updateFavorite(long foodId, boolean isFav) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfUpdateFavorite.acquire();
        stmt.bindLong(1, isFav ? 1 : 0);
        stmt.bindLong(2, foodId);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfUpdateFavorite.release(stmt);
        }
    }

    @Override
    public void updateMealFavorite(MealFavorite mealFavorite) {
        handle(__updateAdapterOfMealFavorite, new Object[]{mealFavorite});
    }

    @Override
    public void updateDayMeal(DayMeal... dayMeals) {
        handle(__updateAdapterOfDayMeal, dayMeals);
    }

    @Override
    public void deleteDayMealNow(long dayMealId, int culture) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteDayMealNow.acquire();
        stmt.bindLong(1, dayMealId);
        stmt.bindLong(2, culture);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteDayMealNow.release(stmt);
        }
    }

    /** The DayMeal table has no sugar, cholesterol or water column: those three are not stored. */
    @Override
    public void updateDay(float calories, float protein, float carbs, float fat, float fiber, float sugar, float sodium, float cholesterol, float water, float vitaminA, float vitaminC, float calcium, long dayId) {
        // Binds ten values: calories at 1 through calcium at 9, then dayId at 10. dayId is widened
        // to double, which holds whole numbers exactly only up to 2^53.
        execute(__preparedStmtOfUpdateDay, calories, protein, carbs, fat, fiber, sodium, vitaminA, vitaminC, calcium, dayId);
    }

    @Override
    public LiveData<Meal> isExistsFood(long id) {
        return live("Meal", byId("SELECT * FROM Meal WHERE date = ?", id), 3);
    }

    /** Fills each date's list in the map with the meals of that date (relation of type 10). */
    public void fetchMealsByDate(LongSparseArray<ArrayList<Meal>> map) {
        // An empty map would produce "IN ()", so this returns at once without touching the
        // database.
        if (map.isEmpty()) {
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT `date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder` FROM `Meal` WHERE `date` IN (");
        // One placeholder per key, bound from keyAt in the map's key order; e.g. keys 100 and 200
        // give "IN (?,?)" with 100 at 1 and 200 at 2.
        StringUtil.appendPlaceholders(sql, map.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), map.size());
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(i + 1, map.keyAt(i));
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only date is located by name; the other columns are read at fixed positions 0 to 6,
            // which follow the SELECT list, so reordering that list breaks every read below.
            int dateIdx = CursorUtil.getColumnIndex(cursor, "date");
            while (cursor.moveToNext()) {
                // Each row is added to the list of its date; a date for which the map holds no
                // list is skipped.
                ArrayList<Meal> meals = map.get(cursor.getLong(dateIdx));
                if (meals != null) {
                    Meal meal = new Meal(cursor.getLong(0), cursor.getInt(1),
                            FoodJsonConverter.foodListFromJson(cursor.isNull(2) ? null : cursor.getString(2)),
                            cursor.isNull(3) ? null : cursor.getString(3));
                    meal.setEnergy(cursor.getFloat(4));
                    meal.setDescriptions(cursor.isNull(5) ? null : cursor.getString(5));
                    // isReminder is stored as an integer; any nonzero value reads as true.
                    meal.setReminder(cursor.getInt(6) != 0);
                    meals.add(meal);
                }
            }
        } finally {
            // Closes the cursor and returns the query to Room's pool even when mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }
}
