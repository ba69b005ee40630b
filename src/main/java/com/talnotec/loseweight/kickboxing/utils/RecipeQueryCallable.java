/*
 * Runs one prepared Room query, chosen by an integer type code, and turns the rows of its cursor
 * into app model objects: lists or single rows of Meal, Food, DayMeal and MealFavorite, a nullable
 * Boolean, or a DayMealWithMeals group. Every branch reads the database from the shared DAO and
 * the same stored query, opens a cursor, resolves column positions by name, maps the rows and
 * closes the cursor in a finally block. The day-with-meals branch runs inside a transaction and
 * calls back into the DAO to load the meals of each date before it builds its result. The stored
 * query stays bound to this object and is released only in finalize, so call may run several times
 * before then.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;

import com.talnotec.loseweight.kickboxing.model.FoodJsonConverter;
import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.DayMealWithMeals;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import recipes.RecipeDaoImpl;

/**
 * A Callable whose result type depends on queryType, so the caller must know which code it passed
 * and cast the Object it gets back. Codes 0, 1, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13 and 15 give models
 * or lists of them, 2 and 14 give a Boolean or null, 10 gives a DayMealWithMeals, and any other
 * value gives a list of MealFavorite.
 */
public final class RecipeQueryCallable implements Callable<Object> {
    /**
     * Chooses the branch in call. Only 0 to 15 have their own cases, and any other value, negative
     * ones included, falls through to the default MealFavorite mapping rather than failing.
     */
    public final int queryType;
    /**
     * Supplies the database that every branch casts to RecipeDatabase_Impl, and the
     * fetchMealsByDate helper that code 10 needs to fill in the meals of each date.
     */
    public final RecipeDaoImpl dbHolder;
    /**
     * The prepared statement with its arguments already bound. It is reused as-is on every call
     * and released in finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values without checking them. A null DAO or query only shows up as an
     * exception once call runs.
     */
    public RecipeQueryCallable(RecipeDaoImpl dao, RoomSQLiteQuery statement, int type) {
        this.queryType = type;
        this.dbHolder = dao;
        this.query = statement;
    }

    @Override
    public Object call() {
        switch (queryType) {
            case 0:
                // If the DAO's database is not a RecipeDatabase_Impl, the cast throws
                // ClassCastException before any SQL runs.
                RecipeDatabase_Impl db0 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q0 = this.query;
                // The false flag asks Room not to copy the cursor, and the null means no
                // cancellation signal. The cursor is used directly and must be closed by this
                // code.
                Cursor cursor = DBUtil.query(db0, q0, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so each row
                    // read uses a fixed index and the column order in the SQL does not matter.
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int repIdx = CursorUtil.getColumnIndexOrThrow(cursor, "rep");
                    int foodListIdx = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                    int timeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                    int descIdx = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                    int reminderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isReminder");

                    // The list is presized to the row count, so no rows give an empty list rather
                    // than null.
                    ArrayList<Meal> meals = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // date, rep, the decoded food list and time go through the constructor.
                        // The foodList text is passed to FoodJsonConverter as null when the column
                        // is SQL NULL, so the converter decides what a missing list becomes.
                        Meal meal = new Meal(
                            cursor.getLong(dateIdx),
                            cursor.getInt(repIdx),
                            FoodJsonConverter.foodListFromJson(cursor.isNull(foodListIdx) ? null : cursor.getString(foodListIdx)),
                            cursor.isNull(timeIdx) ? null : cursor.getString(timeIdx)
                        );
                        // isReminder is stored as an integer and any non-zero value maps to true,
                        // so 1 or 5 give true and 0 gives false.
                        meal.setEnergy(cursor.getFloat(energyIdx));
                        meal.setDescriptions(cursor.isNull(descIdx) ? null : cursor.getString(descIdx));
                        meal.setReminder(cursor.getInt(reminderIdx) != 0);
                        meals.add(meal);
                    }
                    // The list is returned from inside try, and the finally block still closes the
                    // cursor before control leaves the method.
                    return meals;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a JSON
                    // conversion throws partway through the rows.
                    cursor.close();
                }
            // Maps rows to Meal exactly as code 0 does. The two codes differ only in which SQL the
            // DAO prepared for them.
            case 1:
                RecipeDatabase_Impl db1 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q1 = this.query;
                Cursor cursor1 = DBUtil.query(db1, q1, false, null);
                try {
                    int dateIdx1 = CursorUtil.getColumnIndexOrThrow(cursor1, "date");
                    int repIdx1 = CursorUtil.getColumnIndexOrThrow(cursor1, "rep");
                    int foodListIdx1 = CursorUtil.getColumnIndexOrThrow(cursor1, "foodList");
                    int timeIdx1 = CursorUtil.getColumnIndexOrThrow(cursor1, "time");
                    int energyIdx1 = CursorUtil.getColumnIndexOrThrow(cursor1, "energy");
                    int descIdx1 = CursorUtil.getColumnIndexOrThrow(cursor1, "descriptions");
                    int reminderIdx1 = CursorUtil.getColumnIndexOrThrow(cursor1, "isReminder");

                    ArrayList<Meal> meals1 = new ArrayList<>(cursor1.getCount());
                    while (cursor1.moveToNext()) {
                        Meal meal1 = new Meal(
                            cursor1.getLong(dateIdx1),
                            cursor1.getInt(repIdx1),
                            FoodJsonConverter.foodListFromJson(cursor1.isNull(foodListIdx1) ? null : cursor1.getString(foodListIdx1)),
                            cursor1.isNull(timeIdx1) ? null : cursor1.getString(timeIdx1)
                        );
                        meal1.setEnergy(cursor1.getFloat(energyIdx1));
                        meal1.setDescriptions(cursor1.isNull(descIdx1) ? null : cursor1.getString(descIdx1));
                        meal1.setReminder(cursor1.getInt(reminderIdx1) != 0);
                        meals1.add(meal1);
                    }
                    return meals1;
                } finally {
                    cursor1.close();
                }
            // Reads a single scalar and returns it as a Boolean, or null.
            case 2:
                RecipeDatabase_Impl db2 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q2 = this.query;
                Cursor cursor2 = DBUtil.query(db2, q2, false, null);
                try {
                    // result stays null both when there are no rows and when the first column of
                    // the first row is SQL NULL, so the caller cannot tell those two cases apart.
                    Object result = null;
                    if (cursor2.moveToFirst()) {
                        // Only column 0 of the first row is read, and any further rows or columns
                        // are ignored. For example, a value of 0 gives false and 3 gives true.
                        Integer intVal = cursor2.isNull(0) ? null : cursor2.getInt(0);
                        if (intVal != null) {
                            result = intVal != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor2.close();
                }
            // Uses the same Meal mapping as codes 0 and 1, but only for the first row. It returns
            // null when there are no rows and ignores any extra rows.
            case 3:
                RecipeDatabase_Impl db3 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q3 = this.query;
                Cursor cursor3 = DBUtil.query(db3, q3, false, null);
                try {
                    int dateIdx2 = CursorUtil.getColumnIndexOrThrow(cursor3, "date");
                    int repIdx2 = CursorUtil.getColumnIndexOrThrow(cursor3, "rep");
                    int foodListIdx2 = CursorUtil.getColumnIndexOrThrow(cursor3, "foodList");
                    int timeIdx2 = CursorUtil.getColumnIndexOrThrow(cursor3, "time");
                    int energyIdx2 = CursorUtil.getColumnIndexOrThrow(cursor3, "energy");
                    int descIdx2 = CursorUtil.getColumnIndexOrThrow(cursor3, "descriptions");
                    int reminderIdx2 = CursorUtil.getColumnIndexOrThrow(cursor3, "isReminder");

                    Object result = null;
                    if (cursor3.moveToFirst()) {
                        Meal meal2 = new Meal(
                            cursor3.getLong(dateIdx2),
                            cursor3.getInt(repIdx2),
                            FoodJsonConverter.foodListFromJson(cursor3.isNull(foodListIdx2) ? null : cursor3.getString(foodListIdx2)),
                            cursor3.isNull(timeIdx2) ? null : cursor3.getString(timeIdx2)
                        );
                        meal2.setEnergy(cursor3.getFloat(energyIdx2));
                        meal2.setDescriptions(cursor3.isNull(descIdx2) ? null : cursor3.getString(descIdx2));
                        meal2.setReminder(cursor3.getInt(reminderIdx2) != 0);
                        result = meal2;
                    }
                    return result;
                } finally {
                    cursor3.close();
                }
            // Maps the first row to a single Food, or returns null when there are no rows. Ten
            // columns must all be present or getColumnIndexOrThrow fails.
            case 4:
                RecipeDatabase_Impl db4 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q4 = this.query;
                Cursor cursor4 = DBUtil.query(db4, q4, false, null);
                try {
                    int servingsIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "servings");
                    int favIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "isFavorite");
                    int scaleIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "scale");
                    int defIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "defaultServingIndex");
                    int nameIdx1 = CursorUtil.getColumnIndexOrThrow(cursor4, "name");
                    int urlIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "url");
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "type");
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                    int descIdx1 = CursorUtil.getColumnIndexOrThrow(cursor4, "description");
                    int brandIdx = CursorUtil.getColumnIndexOrThrow(cursor4, "brandName");

                    Object result = null;
                    if (cursor4.moveToFirst()) {
                        // Food is built with its no-argument constructor. servings, name, url,
                        // type, id, description and brandName are then set through setters, and
                        // isFavorite, scale and defaultServingIndex are written directly to
                        // fields.
                        Food food = new Food();
                        // The servings column holds JSON text, which FoodJsonConverter turns into
                        // the serving list. SQL NULL is passed on as null.
                        food.setServings(FoodJsonConverter.servingListFromJson(cursor4.isNull(servingsIdx) ? null : cursor4.getString(servingsIdx)));
                        food.isFavorite = cursor4.getInt(favIdx) != 0;
                        food.scale = cursor4.getFloat(scaleIdx);
                        food.defaultServingIndex = cursor4.getInt(defIdx);
                        food.setName(cursor4.isNull(nameIdx1) ? null : cursor4.getString(nameIdx1));
                        food.setUrl(cursor4.isNull(urlIdx) ? null : cursor4.getString(urlIdx));
                        food.setType(cursor4.isNull(typeIdx) ? null : cursor4.getString(typeIdx));
                        // id is read as a boxed Long so that SQL NULL stays null instead of
                        // becoming 0.
                        food.setId(cursor4.isNull(idIdx) ? null : cursor4.getLong(idIdx));
                        food.setDescription(cursor4.isNull(descIdx1) ? null : cursor4.getString(descIdx1));
                        food.setBrandName(cursor4.isNull(brandIdx) ? null : cursor4.getString(brandIdx));
                        result = food;
                    }
                    return result;
                } finally {
                    cursor4.close();
                }
            // Same single-Food mapping as code 4, returning null when there are no rows.
            case 5:
                RecipeDatabase_Impl db5 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q5 = this.query;
                Cursor cursor5 = DBUtil.query(db5, q5, false, null);
                try {
                    int servingsIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "servings");
                    int favIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "isFavorite");
                    int scaleIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "scale");
                    int defIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "defaultServingIndex");
                    int nameIdx2 = CursorUtil.getColumnIndexOrThrow(cursor5, "name");
                    int urlIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "url");
                    int typeIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "type");
                    int idIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "id");
                    int descIdx2 = CursorUtil.getColumnIndexOrThrow(cursor5, "description");
                    int brandIdx1 = CursorUtil.getColumnIndexOrThrow(cursor5, "brandName");

                    Object result = null;
                    if (cursor5.moveToFirst()) {
                        Food food1 = new Food();
                        food1.setServings(FoodJsonConverter.servingListFromJson(cursor5.isNull(servingsIdx1) ? null : cursor5.getString(servingsIdx1)));
                        food1.isFavorite = cursor5.getInt(favIdx1) != 0;
                        food1.scale = cursor5.getFloat(scaleIdx1);
                        food1.defaultServingIndex = cursor5.getInt(defIdx1);
                        food1.setName(cursor5.isNull(nameIdx2) ? null : cursor5.getString(nameIdx2));
                        food1.setUrl(cursor5.isNull(urlIdx1) ? null : cursor5.getString(urlIdx1));
                        food1.setType(cursor5.isNull(typeIdx1) ? null : cursor5.getString(typeIdx1));
                        food1.setId(cursor5.isNull(idIdx1) ? null : cursor5.getLong(idIdx1));
                        food1.setDescription(cursor5.isNull(descIdx2) ? null : cursor5.getString(descIdx2));
                        food1.setBrandName(cursor5.isNull(brandIdx1) ? null : cursor5.getString(brandIdx1));
                        result = food1;
                    }
                    return result;
                } finally {
                    cursor5.close();
                }
            // Same single-Food mapping as codes 4 and 5, but no rows lead to an exception instead
            // of a null result.
            case 6:
                RecipeDatabase_Impl db6 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q6 = this.query;
                Cursor cursor6 = DBUtil.query(db6, q6, false, null);
                try {
                    int servingsIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "servings");
                    int favIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "isFavorite");
                    int scaleIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "scale");
                    int defIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "defaultServingIndex");
                    int nameIdx3 = CursorUtil.getColumnIndexOrThrow(cursor6, "name");
                    int urlIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "url");
                    int typeIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "type");
                    int idIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "id");
                    int descIdx3 = CursorUtil.getColumnIndexOrThrow(cursor6, "description");
                    int brandIdx2 = CursorUtil.getColumnIndexOrThrow(cursor6, "brandName");

                    Object result = null;
                    if (cursor6.moveToFirst()) {
                        Food food2 = new Food();
                        food2.setServings(FoodJsonConverter.servingListFromJson(cursor6.isNull(servingsIdx2) ? null : cursor6.getString(servingsIdx2)));
                        food2.isFavorite = cursor6.getInt(favIdx2) != 0;
                        food2.scale = cursor6.getFloat(scaleIdx2);
                        food2.defaultServingIndex = cursor6.getInt(defIdx2);
                        food2.setName(cursor6.isNull(nameIdx3) ? null : cursor6.getString(nameIdx3));
                        food2.setUrl(cursor6.isNull(urlIdx2) ? null : cursor6.getString(urlIdx2));
                        food2.setType(cursor6.isNull(typeIdx2) ? null : cursor6.getString(typeIdx2));
                        food2.setId(cursor6.isNull(idIdx2) ? null : cursor6.getLong(idIdx2));
                        food2.setDescription(cursor6.isNull(descIdx3) ? null : cursor6.getString(descIdx3));
                        food2.setBrandName(cursor6.isNull(brandIdx2) ? null : cursor6.getString(brandIdx2));
                        result = food2;
                    }
                    // result is non-null only when moveToFirst found a row, because a Food is
                    // always created in that branch.
                    if (result != null) {
                        return result;
                    }
                    // The exception message ends with the statement's SQL text. The finally block
                    // still closes the cursor while the exception propagates.
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
                } finally {
                    cursor6.close();
                }
            // Maps every row to a Food and returns them in cursor order. No rows give an empty
            // list.
            case 7:
                RecipeDatabase_Impl db7 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q7 = this.query;
                Cursor cursor7 = DBUtil.query(db7, q7, false, null);
                try {
                    int servingsIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "servings");
                    int favIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "isFavorite");
                    int scaleIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "scale");
                    int defIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "defaultServingIndex");
                    int nameIdx4 = CursorUtil.getColumnIndexOrThrow(cursor7, "name");
                    int urlIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "url");
                    int typeIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "type");
                    int idIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "id");
                    int descIdx4 = CursorUtil.getColumnIndexOrThrow(cursor7, "description");
                    int brandIdx3 = CursorUtil.getColumnIndexOrThrow(cursor7, "brandName");

                    ArrayList<Food> foods = new ArrayList<>(cursor7.getCount());
                    while (cursor7.moveToNext()) {
                        Food food3 = new Food();
                        food3.setServings(FoodJsonConverter.servingListFromJson(cursor7.isNull(servingsIdx3) ? null : cursor7.getString(servingsIdx3)));
                        food3.isFavorite = cursor7.getInt(favIdx3) != 0;
                        food3.scale = cursor7.getFloat(scaleIdx3);
                        food3.defaultServingIndex = cursor7.getInt(defIdx3);
                        food3.setName(cursor7.isNull(nameIdx4) ? null : cursor7.getString(nameIdx4));
                        food3.setUrl(cursor7.isNull(urlIdx3) ? null : cursor7.getString(urlIdx3));
                        food3.setType(cursor7.isNull(typeIdx3) ? null : cursor7.getString(typeIdx3));
                        food3.setId(cursor7.isNull(idIdx3) ? null : cursor7.getLong(idIdx3));
                        food3.setDescription(cursor7.isNull(descIdx4) ? null : cursor7.getString(descIdx4));
                        food3.setBrandName(cursor7.isNull(brandIdx3) ? null : cursor7.getString(brandIdx3));
                        foods.add(food3);
                    }
                    return foods;
                } finally {
                    cursor7.close();
                }
            // Same Food list mapping as code 7.
            case 8:
                RecipeDatabase_Impl db8 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q8 = this.query;
                Cursor cursor8 = DBUtil.query(db8, q8, false, null);
                try {
                    int servingsIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "servings");
                    int favIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "isFavorite");
                    int scaleIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "scale");
                    int defIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "defaultServingIndex");
                    int nameIdx5 = CursorUtil.getColumnIndexOrThrow(cursor8, "name");
                    int urlIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "url");
                    int typeIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "type");
                    int idIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "id");
                    int descIdx5 = CursorUtil.getColumnIndexOrThrow(cursor8, "description");
                    int brandIdx4 = CursorUtil.getColumnIndexOrThrow(cursor8, "brandName");

                    ArrayList<Food> foods1 = new ArrayList<>(cursor8.getCount());
                    while (cursor8.moveToNext()) {
                        Food food4 = new Food();
                        food4.setServings(FoodJsonConverter.servingListFromJson(cursor8.isNull(servingsIdx4) ? null : cursor8.getString(servingsIdx4)));
                        food4.isFavorite = cursor8.getInt(favIdx4) != 0;
                        food4.scale = cursor8.getFloat(scaleIdx4);
                        food4.defaultServingIndex = cursor8.getInt(defIdx4);
                        food4.setName(cursor8.isNull(nameIdx5) ? null : cursor8.getString(nameIdx5));
                        food4.setUrl(cursor8.isNull(urlIdx4) ? null : cursor8.getString(urlIdx4));
                        food4.setType(cursor8.isNull(typeIdx4) ? null : cursor8.getString(typeIdx4));
                        food4.setId(cursor8.isNull(idIdx4) ? null : cursor8.getLong(idIdx4));
                        food4.setDescription(cursor8.isNull(descIdx5) ? null : cursor8.getString(descIdx5));
                        food4.setBrandName(cursor8.isNull(brandIdx4) ? null : cursor8.getString(brandIdx4));
                        foods1.add(food4);
                    }
                    return foods1;
                } finally {
                    cursor8.close();
                }
            // Codes 9 to 13 and 15 delegate to private helpers. Each helper opens and closes its
            // own cursor on the same stored query.
            case 9:
                return queryDayMeals();
            case 10:
                return queryDayMealsWithMeals();
            case 11:
                return queryFoods();
            case 12:
                return queryFoodsAgain();
            case 13:
                return queryFoodsAgainTwo();
            case 14:
                // Same nullable Boolean read as code 2: column 0 of the first row, non-zero is
                // true, and null when there are no rows or the value is SQL NULL.
                RecipeDatabase_Impl db9 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q9 = this.query;
                Cursor cursor9 = DBUtil.query(db9, q9, false, null);
                try {
                    Object result = null;
                    if (cursor9.moveToFirst()) {
                        Integer intVal = cursor9.isNull(0) ? null : cursor9.getInt(0);
                        if (intVal != null) {
                            result = intVal != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor9.close();
                }
            case 15:
                return queryFirstDayMeal();
            // Reached for any code not listed above. It maps each row to a MealFavorite built from
            // the name, descriptions, energy and foodList columns.
            default:
                RecipeDatabase_Impl db10 = (RecipeDatabase_Impl) this.dbHolder.database;
                RoomSQLiteQuery q10 = this.query;
                Cursor cursor10 = DBUtil.query(db10, q10, false, null);
                try {
                    int nameIdx7 = CursorUtil.getColumnIndexOrThrow(cursor10, "name");
                    int descIdx7 = CursorUtil.getColumnIndexOrThrow(cursor10, "descriptions");
                    int energyIdx2 = CursorUtil.getColumnIndexOrThrow(cursor10, "energy");
                    int foodListIdx3 = CursorUtil.getColumnIndexOrThrow(cursor10, "foodList");

                    ArrayList<MealFavorite> favorites = new ArrayList<>(cursor10.getCount());
                    while (cursor10.moveToNext()) {
                        // The constructor takes name, descriptions, energy and the decoded food
                        // list in that order. The two text columns stay null when they are SQL
                        // NULL.
                        MealFavorite mealFavorite = new MealFavorite(
                            cursor10.isNull(nameIdx7) ? null : cursor10.getString(nameIdx7),
                            cursor10.isNull(descIdx7) ? null : cursor10.getString(descIdx7),
                            cursor10.getFloat(energyIdx2),
                            FoodJsonConverter.foodListFromJson(cursor10.isNull(foodListIdx3) ? null : cursor10.getString(foodListIdx3))
                        );
                        favorites.add(mealFavorite);
                    }
                    // No rows give an empty list, and the finally block then closes the cursor.
                    return favorites;
                } finally {
                    cursor10.close();
                }
        }
    }

    @Override
    public void finalize() {
        // Every listed case falls through with no break into default, so each queryType reaches
        // the single release call exactly once per finalization.
        switch (queryType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            default:
                query.release();
        }
    }

    /**
     * Used for code 11. It maps every row to a Food with the same ten columns and conversions as
     * codes 7 and 8, returning an empty list when there are no rows.
     */
    private Object queryFoods() {
        RecipeDatabase_Impl db = (RecipeDatabase_Impl) this.dbHolder.database;
        RoomSQLiteQuery q = this.query;
        // A plain uncopied cursor with no cancellation signal, closed in the finally block below.
        Cursor cursor = DBUtil.query(db, q, false, null);
        try {
            int servingsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int favIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int scaleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            int defIdx = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descIdx = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int brandIdx = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");

            // The list is presized to the row count and filled in cursor order.
            ArrayList<Food> foods = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Food food = new Food();
                // The JSON serving list is decoded first. Then the three direct fields and the six
                // nullable columns are copied, with SQL NULL kept as null for the text columns and
                // the id.
                food.setServings(FoodJsonConverter.servingListFromJson(cursor.isNull(servingsIdx) ? null : cursor.getString(servingsIdx)));
                food.isFavorite = cursor.getInt(favIdx) != 0;
                food.scale = cursor.getFloat(scaleIdx);
                food.defaultServingIndex = cursor.getInt(defIdx);
                food.setName(cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx));
                food.setUrl(cursor.isNull(urlIdx) ? null : cursor.getString(urlIdx));
                food.setType(cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx));
                food.setId(cursor.isNull(idIdx) ? null : cursor.getLong(idIdx));
                food.setDescription(cursor.isNull(descIdx) ? null : cursor.getString(descIdx));
                food.setBrandName(cursor.isNull(brandIdx) ? null : cursor.getString(brandIdx));
                foods.add(food);
            }
            // Returned from inside try, so the finally block still closes the cursor.
            return foods;
        } finally {
            cursor.close();
        }
    }

    /**
     * Used for code 9. It maps each row to a DayMeal holding a date and twelve per-day nutrient
     * totals, and returns an empty list when there are no rows.
     */
    private Object queryDayMeals() {
        RecipeDatabase_Impl db = (RecipeDatabase_Impl) this.dbHolder.database;
        RoomSQLiteQuery q = this.query;
        Cursor cursor = DBUtil.query(db, q, false, null);
        try {
            // All thirteen day columns must be present, or getColumnIndexOrThrow throws before any
            // row is read.
            int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int carbonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_carbon");
            int proteinIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_protein");
            int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_energy");
            int fatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_fat");
            int fiberIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_fiber");
            int potassiumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_potassium");
            int vitAIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_a");
            int vitCIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_c");
            int calciumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_calcium");
            int ironIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_iron");
            int satFatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_saturated_fat");
            int sodiumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_sodium");

            ArrayList<DayMeal> dayMeals = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The date goes through the constructor, and every nutrient total is read with
                // getFloat and set through its own setter.
                DayMeal dayMeal = new DayMeal(cursor.getLong(dateIdx));
                dayMeal.setDay_carbon(cursor.getFloat(carbonIdx));
                dayMeal.setDay_protein(cursor.getFloat(proteinIdx));
                dayMeal.setDay_energy(cursor.getFloat(energyIdx));
                dayMeal.setDay_fat(cursor.getFloat(fatIdx));
                dayMeal.setDay_fiber(cursor.getFloat(fiberIdx));
                dayMeal.setDay_potassium(cursor.getFloat(potassiumIdx));
                dayMeal.setDay_vitamin_a(cursor.getFloat(vitAIdx));
                dayMeal.setDay_vitamin_c(cursor.getFloat(vitCIdx));
                dayMeal.setDay_calcium(cursor.getFloat(calciumIdx));
                dayMeal.setDay_iron(cursor.getFloat(ironIdx));
                dayMeal.setDay_saturated_fat(cursor.getFloat(satFatIdx));
                dayMeal.setDay_sodium(cursor.getFloat(sodiumIdx));
                dayMeals.add(dayMeal);
            }
            return dayMeals;
        } finally {
            // Closing in finally frees the cursor even if a column lookup fails.
            cursor.close();
        }
    }

    /**
     * Used for code 10. It reads day rows and the meals of their dates as one group, returning a
     * DayMealWithMeals for the first row or null when there are no rows.
     */
    private Object queryDayMealsWithMeals() {
        RecipeDatabase_Impl db = (RecipeDatabase_Impl) this.dbHolder.database;
        // The transaction wraps both the day query and the nested meal lookup in fetchMealsByDate,
        // so both reads see the same database state. The outer finally always ends it.
        db.beginTransaction();
        try {
            RoomSQLiteQuery q = this.query;
            // Unlike the other branches, this passes true so Room may copy the cursor. The rows
            // are walked twice here, with another query run in between.
            Cursor cursor = DBUtil.query(db, q, true, null);
            try {
                int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int carbonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_carbon");
                int proteinIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_protein");
                int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_energy");
                int fatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_fat");
                int fiberIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_fiber");
                int potassiumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_potassium");
                int vitAIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_a");
                int vitCIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_c");
                int calciumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_calcium");
                int ironIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_iron");
                int satFatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_saturated_fat");
                int sodiumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_sodium");

                // Collect the distinct dates first, then let the DAO fill in the meals of each date
                LongSparseArray<ArrayList<Meal>> mealsMap = new LongSparseArray<>();
                // The first pass keeps only distinct non-null dates. For dates 100, 100 and 200,
                // the map gets keys 100 and 200, each with one empty list, and a row whose date is
                // NULL adds nothing.
                while (cursor.moveToNext()) {
                    Long key = cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx);
                    if (key != null && mealsMap.indexOfKey(key) < 0) {
                        mealsMap.put(key, new ArrayList<>());
                    }
                }
                // Moves back before the first row after the first pass. moveToFirst below
                // repositions the cursor anyway.
                cursor.moveToPosition(-1);
                this.dbHolder.fetchMealsByDate(mealsMap);

                Object result = null;
                // Only the first row becomes the result. Any later rows only add their dates to
                // the meal lookup.
                if (cursor.moveToFirst()) {
                    DayMeal dayMeal = null;
                    // A DayMeal is built only when at least one of the thirteen columns is
                    // non-null. If they are all NULL, dayMeal stays null but a group is still
                    // returned.
                    if (!cursor.isNull(dateIdx) || !cursor.isNull(carbonIdx) || !cursor.isNull(proteinIdx) || !cursor.isNull(energyIdx) ||
                        !cursor.isNull(fatIdx) || !cursor.isNull(fiberIdx) || !cursor.isNull(potassiumIdx) || !cursor.isNull(vitAIdx) ||
                        !cursor.isNull(vitCIdx) || !cursor.isNull(calciumIdx) || !cursor.isNull(ironIdx) || !cursor.isNull(satFatIdx) || !cursor.isNull(sodiumIdx)) {
                        dayMeal = new DayMeal(cursor.getLong(dateIdx));
                        dayMeal.setDay_carbon(cursor.getFloat(carbonIdx));
                        dayMeal.setDay_protein(cursor.getFloat(proteinIdx));
                        dayMeal.setDay_energy(cursor.getFloat(energyIdx));
                        dayMeal.setDay_fat(cursor.getFloat(fatIdx));
                        dayMeal.setDay_fiber(cursor.getFloat(fiberIdx));
                        dayMeal.setDay_potassium(cursor.getFloat(potassiumIdx));
                        dayMeal.setDay_vitamin_a(cursor.getFloat(vitAIdx));
                        dayMeal.setDay_vitamin_c(cursor.getFloat(vitCIdx));
                        dayMeal.setDay_calcium(cursor.getFloat(calciumIdx));
                        dayMeal.setDay_iron(cursor.getFloat(ironIdx));
                        dayMeal.setDay_saturated_fat(cursor.getFloat(satFatIdx));
                        dayMeal.setDay_sodium(cursor.getFloat(sodiumIdx));
                    }

                    // The date is read again as a boxed Long. A NULL date gets a fresh empty list,
                    // and a non-null date gets the list that fetchMealsByDate filled for that key.
                    Long dateKey = cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx);
                    ArrayList<Meal> meals = dateKey != null ? mealsMap.get(dateKey) : new ArrayList<>();
                    DayMealWithMeals group = new DayMealWithMeals();
                    group.dayMeal = dayMeal;
                    group.meals = meals;
                    result = group;
                }
                // Marked successful only when mapping finished without throwing. If an exception
                // skips this line, endTransaction ends the transaction without committing.
                db.setTransactionSuccessful();
                return result;
            } finally {
                // The inner finally closes the cursor before the outer finally ends the
                // transaction, so the cursor is never used after the transaction is over.
                cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Used for code 12. It maps rows to a Food list exactly as queryFoods does, differing only in
     * which SQL the DAO prepared for this code.
     */
    private Object queryFoodsAgain() {
        RecipeDatabase_Impl db = (RecipeDatabase_Impl) this.dbHolder.database;
        RoomSQLiteQuery q = this.query;
        Cursor cursor = DBUtil.query(db, q, false, null);
        try {
            int servingsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int favIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int scaleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            int defIdx = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descIdx = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int brandIdx = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");

            // The list is presized to the row count, so no rows give an empty list.
            ArrayList<Food> foods = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Food food = new Food();
                food.setServings(FoodJsonConverter.servingListFromJson(cursor.isNull(servingsIdx) ? null : cursor.getString(servingsIdx)));
                food.isFavorite = cursor.getInt(favIdx) != 0;
                food.scale = cursor.getFloat(scaleIdx);
                food.defaultServingIndex = cursor.getInt(defIdx);
                food.setName(cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx));
                food.setUrl(cursor.isNull(urlIdx) ? null : cursor.getString(urlIdx));
                food.setType(cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx));
                food.setId(cursor.isNull(idIdx) ? null : cursor.getLong(idIdx));
                food.setDescription(cursor.isNull(descIdx) ? null : cursor.getString(descIdx));
                food.setBrandName(cursor.isNull(brandIdx) ? null : cursor.getString(brandIdx));
                foods.add(food);
            }
            return foods;
        } finally {
            // Closes the cursor on both normal return and exception.
            cursor.close();
        }
    }

    /**
     * Used for code 13, with the same Food list mapping as queryFoods and queryFoodsAgain.
     */
    private Object queryFoodsAgainTwo() {
        RecipeDatabase_Impl db = (RecipeDatabase_Impl) this.dbHolder.database;
        RoomSQLiteQuery q = this.query;
        Cursor cursor = DBUtil.query(db, q, false, null);
        try {
            int servingsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int favIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int scaleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            int defIdx = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descIdx = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int brandIdx = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");

            // The list is presized to the row count and filled in cursor order.
            ArrayList<Food> foods = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Food food = new Food();
                food.setServings(FoodJsonConverter.servingListFromJson(cursor.isNull(servingsIdx) ? null : cursor.getString(servingsIdx)));
                food.isFavorite = cursor.getInt(favIdx) != 0;
                food.scale = cursor.getFloat(scaleIdx);
                food.defaultServingIndex = cursor.getInt(defIdx);
                food.setName(cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx));
                food.setUrl(cursor.isNull(urlIdx) ? null : cursor.getString(urlIdx));
                food.setType(cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx));
                food.setId(cursor.isNull(idIdx) ? null : cursor.getLong(idIdx));
                food.setDescription(cursor.isNull(descIdx) ? null : cursor.getString(descIdx));
                food.setBrandName(cursor.isNull(brandIdx) ? null : cursor.getString(brandIdx));
                foods.add(food);
            }
            return foods;
        } finally {
            // Closes the cursor on both normal return and exception.
            cursor.close();
        }
    }

    /**
     * Used for code 15. It maps only the first row to a DayMeal and returns null when there are no
     * rows. Unlike code 10, it runs no transaction, loads no meals and does not check whether the
     * columns are NULL before building the object.
     */
    private Object queryFirstDayMeal() {
        RecipeDatabase_Impl db = (RecipeDatabase_Impl) this.dbHolder.database;
        RoomSQLiteQuery q = this.query;
        Cursor cursor = DBUtil.query(db, q, false, null);
        try {
            int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int carbonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_carbon");
            int proteinIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_protein");
            int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_energy");
            int fatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_fat");
            int fiberIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_fiber");
            int potassiumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_potassium");
            int vitAIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_a");
            int vitCIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_c");
            int calciumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_calcium");
            int ironIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_iron");
            int satFatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_saturated_fat");
            int sodiumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "day_sodium");

            DayMeal dayMeal = null;
            // Any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                // The date is passed to the constructor, and the twelve totals are then read with
                // getFloat in the same order as in queryDayMeals.
                DayMeal entry = new DayMeal(cursor.getLong(dateIdx));
                entry.setDay_carbon(cursor.getFloat(carbonIdx));
                entry.setDay_protein(cursor.getFloat(proteinIdx));
                entry.setDay_energy(cursor.getFloat(energyIdx));
                entry.setDay_fat(cursor.getFloat(fatIdx));
                entry.setDay_fiber(cursor.getFloat(fiberIdx));
                entry.setDay_potassium(cursor.getFloat(potassiumIdx));
                entry.setDay_vitamin_a(cursor.getFloat(vitAIdx));
                entry.setDay_vitamin_c(cursor.getFloat(vitCIdx));
                entry.setDay_calcium(cursor.getFloat(calciumIdx));
                entry.setDay_iron(cursor.getFloat(ironIdx));
                entry.setDay_saturated_fat(cursor.getFloat(satFatIdx));
                entry.setDay_sodium(cursor.getFloat(sodiumIdx));
                dayMeal = entry;
            }
            // dayMeal is still null here when the cursor had no rows.
            return dayMeal;
        } finally {
            cursor.close();
        }
    }
}
