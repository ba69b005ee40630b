/*
 * Lets one class serve three Room databases by switching on the kind field. Room's open helper
 * calls createAllTables and then onCreate on a fresh database, dropAllTables on a destructive
 * migration, onOpen on each open, and onValidateSchema after migrations. Kind chooses both the SQL
 * to run and which Impl class's callbacks and state are touched. tables() is the single list that
 * dropping and validation share, so it must match what createAllTables creates.
 */
package delegates;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talnotec.loseweight.kickboxing.utils.HistoryDatabase_Impl;
import com.talnotec.loseweight.kickboxing.utils.RecipeDatabase_Impl;
import com.talnotec.loseweight.kickboxing.utils.RecipeMigration;
import com.talnotec.loseweight.kickboxing.utils.UserDatabase_Impl;

import java.util.List;

/**
 * Room open-helper delegate of the three databases; kind 1 history (version 1), 2 recipes
 * (version 2), 3 user records (version 1). It creates and drops the tables and runs the callbacks.
 */
public final class DatabaseDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabase db;
    public final int kind;

    public DatabaseDelegate(RoomDatabase db, int kind) {
        // The schema version given to Room: 2 for kind 2 and 1 for every other kind, so kind 3 and
        // any unknown kind both report version 1.
        super(kind == 2 ? 2 : 1);
        this.db = db;
        this.kind = kind;
    }

    /** The recipe database's delegate. */
    public DatabaseDelegate(RecipeDatabase_Impl db) {
        this(db, 2);
    }

    /**
     * The names must match the CREATE statements below. A table that is created but missing from
     * this list is neither dropped nor checked.
     */
    private String[] tables() {
        switch (kind) {
            case 1:
                return new String[]{"HistoryItem", "HistoryDate"};
            case 2:
                return new String[]{"Meal", "Food", "DayMeal", "MealFavorite"};
            // Any kind other than 1 or 2 falls here and is treated as the user records database.
            default:
                return new String[]{"UserObject"};
        }
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase _db) {
        switch (kind) {
            case 1:
                // IF NOT EXISTS makes each statement harmless when the table is already there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryDate` (`dateId` INTEGER NOT NULL, PRIMARY KEY(`dateId`))");
                return;
            case 2:
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Meal` (`date` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `foodList` TEXT, `time` TEXT, `energy` REAL NOT NULL, `descriptions` TEXT, `isReminder` INTEGER NOT NULL, PRIMARY KEY(`date`, `rep`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Food` (`servings` TEXT, `isFavorite` INTEGER NOT NULL, `scale` REAL NOT NULL, `defaultServingIndex` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `type` TEXT, `id` INTEGER, `description` TEXT, `brandName` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DayMeal` (`date` INTEGER NOT NULL, `day_carbon` REAL NOT NULL, `day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_fat` REAL NOT NULL, `day_fiber` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, `day_vitamin_c` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_iron` REAL NOT NULL, `day_saturated_fat` REAL NOT NULL, `day_sodium` REAL NOT NULL, PRIMARY KEY(`date`))");
                // The MealFavorite table's SQL comes from RecipeMigration rather than being
                // written inline, unlike the other three recipe tables.
                _db.execSQL(RecipeMigration.CREATE_MEAL_FAVORITE);
                return;
            default:
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`date`))");
        }
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase _db) {
        for (String table : tables()) {
            _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // The casts assume db is the Impl class that matches kind; a mismatched pair throws
        // ClassCastException here, after the tables have already been dropped.
        List<RoomDatabase.Callback> callbacks = kind == 1 ? HistoryDatabase_Impl.getDropCallbacks((HistoryDatabase_Impl) db)
                : kind == 2 ? RecipeDatabase_Impl.getDropCallbacks((RecipeDatabase_Impl) db)
                : UserDatabase_Impl.getDropCallbacks((UserDatabase_Impl) db);
        // A null callback list is skipped rather than iterated.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> callbacks = kind == 1 ? HistoryDatabase_Impl.getCreateCallbacks((HistoryDatabase_Impl) db)
                : kind == 2 ? RecipeDatabase_Impl.getCreateCallbacks((RecipeDatabase_Impl) db)
                : UserDatabase_Impl.getCreateCallbacks((UserDatabase_Impl) db);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(_db);
            }
        }
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> callbacks;
        if (kind == 1) {
            // The open database is stored and its invalidation tracker is set up before any open
            // callback runs, so callbacks see a usable database and LiveData queries learn of
            // table changes.
            HistoryDatabase_Impl.setDatabase((HistoryDatabase_Impl) db, _db);
            HistoryDatabase_Impl.initInvalidationTracker((HistoryDatabase_Impl) db, _db);
            callbacks = HistoryDatabase_Impl.getOpenCallbacks((HistoryDatabase_Impl) db);
        } else if (kind == 2) {
            RecipeDatabase_Impl.setDatabase((RecipeDatabase_Impl) db, _db);
            RecipeDatabase_Impl.initInvalidationTracker((RecipeDatabase_Impl) db, _db);
            callbacks = RecipeDatabase_Impl.getOpenCallbacks((RecipeDatabase_Impl) db);
        } else {
            UserDatabase_Impl.setDatabase((UserDatabase_Impl) db, _db);
            UserDatabase_Impl.initInvalidationTracker((UserDatabase_Impl) db, _db);
            callbacks = UserDatabase_Impl.getOpenCallbacks((UserDatabase_Impl) db);
        }
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(_db);
            }
        }
    }

    @Override
    protected void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    protected void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    /** After a migration every table of this database must exist. */
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        for (String table : tables()) {
            // TableInfo.read finds no columns for a table that does not exist, so an empty column
            // set counts as missing. Only existence is checked; column names and types are not
            // compared.
            if (TableInfo.read(_db, table).columns.isEmpty()) {
                // Checking stops at the first missing table, and the message names that table.
                return new RoomOpenHelper.ValidationResult(false, table + " is missing after the migration");
            }
        }
        // Reached only when every listed table has at least one column.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
