/*
 * Builds Room's delete and update statements for the entity tables, picked by kind: createQuery
 * gives the SQL and bind fills it for each object. Deletes bind only the key columns. Updates bind
 * every column in SET order and then the key again for the WHERE clause, so the row is found by
 * its current key and that key is written back unchanged. HistoryItem values reuse
 * InsertionAdapter's binder, and text goes through its null-aware bindString.
 */
package adapters;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Room delete/update adapter of the DAOs, rows matched by primary key; kind: 1 delete HistoryItem,
 * 2 update HistoryItem, 3 delete UserObject, 4 update UserObject, 5 delete MealFavorite,
 * 6 delete Meal, 7 delete Food, 8 update MealFavorite, 9 update DayMeal.
 */
public final class RoomStatement extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Fixed per instance; any number other than 1 to 8 selects the DayMeal update.
     */
    public final int kind;

    public RoomStatement(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            case 2:
                // UPDATE OR ABORT stops the statement and undoes its changes on a constraint
                // conflict, such as a key that collides with another row.
                return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `UserObject` WHERE `date` = ?";
            case 4:
                return "UPDATE OR ABORT `UserObject` SET `date` = ?,`weight` = ?,`height` = ? WHERE `date` = ?";
            case 5:
                return "DELETE FROM `MealFavorite` WHERE `name` = ?";
            case 6:
                // Meal rows are keyed by date and rep together, so both values are needed to
                // delete a single meal.
                return "DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?";
            case 7:
                return "DELETE FROM `Food` WHERE `id` = ?";
            case 8:
                return "UPDATE OR ABORT `MealFavorite` SET `name` = ?,`descriptions` = ?,`energy` = ?,`foodList` = ? WHERE `name` = ?";
            default:
                return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object value) {
        // Each case binds exactly the placeholders of the query for the same kind; an object of
        // another type makes the cast throw.
        switch (kind) {
            case 1:
                stmt.bindLong(1, ((HistoryItem) value).getId());
                return;
            case 2:
                // Fills indices 1 to 11 as the insert does, and index 12 supplies the WHERE id.
                // For an item with id 42 this runs SET id = 42, … WHERE id = 42.
                InsertionAdapter.bindHistoryItem(stmt, (HistoryItem) value);
                stmt.bindLong(12, ((HistoryItem) value).getId());
                return;
            case 3:
                stmt.bindLong(1, ((UserObject) value).getDate());
                return;
            case 4:
                UserObject user = (UserObject) value;
                stmt.bindLong(1, user.getDate());
                stmt.bindDouble(2, user.getWeight());
                stmt.bindDouble(3, user.getHeight());
                // The date is both set and matched, so this update rewrites weight and height but
                // never moves a record to another date.
                stmt.bindLong(4, user.getDate());
                return;
            case 5:
                InsertionAdapter.bindString(stmt, 1, ((MealFavorite) value).name);
                return;
            case 6:
                stmt.bindLong(1, ((Meal) value).getDate());
                stmt.bindLong(2, ((Meal) value).getRep());
                return;
            case 7:
                Long id = ((Food) value).getId();
                // A null id binds NULL, and `id = NULL` is never true in SQL, so no Food row is
                // deleted.
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, id);
                }
                return;
            case 8:
                MealFavorite favorite = (MealFavorite) value;
                InsertionAdapter.bindString(stmt, 1, favorite.name);
                InsertionAdapter.bindString(stmt, 2, favorite.descriptions);
                stmt.bindDouble(3, favorite.energy);
                InsertionAdapter.bindString(stmt, 4, FoodJsonConverter.foodListToJson(favorite.foods));
                // The name fills both index 1 and index 5; a null name binds NULL in the WHERE
                // clause and matches no row.
                InsertionAdapter.bindString(stmt, 5, favorite.name);
                return;
            default:
                DayMeal day = (DayMeal) value;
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
                // Index 14 is the WHERE date, the placeholder after the thirteen SET values.
                stmt.bindLong(14, day.getDate());
        }
    }
}
