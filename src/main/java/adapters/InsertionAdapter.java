/*
 * Turns one entity object into a row insert for Room: createQuery gives the SQL for the table
 * chosen by kind, and Room calls bind with each object to fill that statement's placeholders
 * before running it. The indices bound in each case of bind follow the column order of the
 * matching query, so a column added to one must be added to the other at the same position. Lists
 * of servings and foods are stored as JSON text through FoodJsonConverter, and booleans are stored
 * as 0 or 1.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.FoodJsonConverter;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.model.UserObject;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

/**
 * Room insertion adapter of the DAOs; kind picks the entity: 3 Food, 4 DayMeal, 5 Meal,
 * 6 MealFavorite, 7 HistoryItem, 8 UserObject. Every kind but DayMeal replaces a row with the same
 * key; a stored DayMeal stays, as FoodActivity offers its last 80 days, empty, on every start.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Set once at construction, so an instance writes only one table. Any value other than 3 to 7
     * falls to the UserObject branch in both createQuery and bind.
     */
    public final int kind;

    public InsertionAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 3:
                return "INSERT OR REPLACE INTO `Food` (`servings`,`isFavorite`,`scale`,`defaultServingIndex`,`name`,`url`,`type`,`id`,`description`,`brandName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `DayMeal` (`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,`day_iron`,`day_saturated_fat`,`day_sodium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `Meal` (`date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder`) VALUES (?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) VALUES (?,?,?,?)";
            case 7:
                // nullif(?, 0) turns an id of 0 into NULL, so a HistoryItem still holding id 0 is
                // stored without that key and SQLite assigns one when id is an integer primary
                // key. Any other id is written as given and replaces the row already stored under
                // it.
                return "INSERT OR REPLACE INTO `HistoryItem` (`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)";
        }
    }

    /**
     * Each case casts to the type its kind names, so an object of another type throws
     * ClassCastException before anything is bound.
     */
    @Override
    protected void bind(SupportSQLiteStatement stmt, Object value) {
        switch (kind) {
            case 3:
                Food food = (Food) value;
                // The servings list becomes a JSON string; a null result is bound as SQL NULL by
                // bindString.
                bindString(stmt, 1, FoodJsonConverter.servingListToJson(food.getServings()));
                stmt.bindLong(2, food.isFavorite ? 1 : 0);
                stmt.bindDouble(3, food.scale);
                stmt.bindLong(4, food.defaultServingIndex);
                bindString(stmt, 5, food.getName());
                bindString(stmt, 6, food.getUrl());
                bindString(stmt, 7, food.getType());
                // The id is a boxed Long that may be null. It is bound as NULL rather than
                // unboxed, because unboxing null would throw NullPointerException.
                if (food.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, food.getId());
                }
                bindString(stmt, 9, food.getDescription());
                bindString(stmt, 10, food.getBrandName());
                return;
            case 4:
                DayMeal day = (DayMeal) value;
                // Thirteen values are bound in the order of the query's columns, starting with the
                // date key.
                stmt.bindLong(1, day.getDate());
                stmt.bindDouble(2, day.getDay_carbon());
                stmt.bindDouble(3, day.getDay_protein());
                stmt.bindDouble(4, day.getDay_energy());
                stmt.bindDouble(5, day.getDay_fat());
                stmt.bindDouble(6, day.getDay_fiber());
                stmt.bindDouble(7, day.getDay_potassium());
                stmt.bindDouble(8, day.getDay_vitamin_a());
                stmt.bindDouble(9, day.getDay_vitamin_c());
                stmt.bindDouble(10, day.getDay_calcium());
                stmt.bindDouble(11, day.getDay_iron());
                stmt.bindDouble(12, day.getDay_saturated_fat());
                stmt.bindDouble(13, day.getDay_sodium());
                return;
            case 5:
                Meal meal = (Meal) value;
                stmt.bindLong(1, meal.getDate());
                stmt.bindLong(2, meal.getRep());
                // The food list is serialized to JSON text for the foodList column.
                bindString(stmt, 3, FoodJsonConverter.foodListToJson(meal.getFoodList()));
                bindString(stmt, 4, meal.getTime());
                stmt.bindDouble(5, meal.getEnergy());
                bindString(stmt, 6, meal.getDescriptions());
                stmt.bindLong(7, meal.isReminder() ? 1 : 0);
                return;
            case 6:
                MealFavorite favorite = (MealFavorite) value;
                bindString(stmt, 1, favorite.name);
                bindString(stmt, 2, favorite.descriptions);
                stmt.bindDouble(3, favorite.energy);
                bindString(stmt, 4, FoodJsonConverter.foodListToJson(favorite.foods));
                return;
            case 7:
                // The same binder serves RoomStatement's HistoryItem update, which then adds the
                // key at index 12.
                bindHistoryItem(stmt, (HistoryItem) value);
                return;
            default:
                UserObject user = (UserObject) value;
                stmt.bindLong(1, user.getDate());
                stmt.bindDouble(2, user.getWeight());
                stmt.bindDouble(3, user.getHeight());
        }
    }

    /** Binds the eleven HistoryItem columns in table order, starting at index 1. */
    public static void bindHistoryItem(SupportSQLiteStatement stmt, HistoryItem item) {
        // The id feeds the nullif(?, 0) placeholder on insert, so 0 becomes NULL there, while an
        // update binds it unchanged.
        stmt.bindLong(1, item.getId());
        stmt.bindLong(2, item.getStartTime());
        stmt.bindLong(3, item.getEndTime());
        bindString(stmt, 4, item.getName());
        stmt.bindLong(5, item.getCalories());
        stmt.bindLong(6, item.getDuration());
        stmt.bindLong(7, item.getDate());
        bindString(stmt, 8, item.getStart());
        stmt.bindLong(9, item.isPassed() ? 1 : 0);
        stmt.bindLong(10, item.getProgramId());
        stmt.bindLong(11, item.getDayIndex());
    }

    /**
     * A null string is bound as NULL instead of being passed to bindString. For example, a Food
     * without a brand name gets NULL in brandName.
     */
    public static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
