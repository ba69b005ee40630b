/*
 * Room database implementation over the Meal, Food, DayMeal and MealFavorite tables, with the same
 * structure as the other database classes. Opening goes through a RoomOpenHelper handed to the
 * configured SQLite open-helper factory. Changes to the four tables feed the invalidation tracker.
 * recipeDao hands out one lazily created RecipeDaoImpl. clearAllTables wipes all four tables
 * atomically, then checkpoints and vacuums.
 */
package com.talnotec.loseweight.kickboxing.utils

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import delegates.DatabaseDelegate
import recipes.RecipeDaoImpl
import java.util.Collections

class RecipeDatabase_Impl : RecipeDatabase() {
    @Volatile
    @JvmField
    var recipeDaoImpl: RecipeDaoImpl? = null

    /**
     * getDropCallbacks, getCreateCallbacks and getOpenCallbacks all return the same possibly-null
     * mCallbacks list.
     */
    companion object {
        // Accessors to the protected RoomDatabase state, used by the open-helper delegate.
        @JvmStatic
        fun getDropCallbacks(impl: RecipeDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun getCreateCallbacks(impl: RecipeDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun setDatabase(impl: RecipeDatabase_Impl, database: SupportSQLiteDatabase?) {
            impl.mDatabase = database
        }

        @JvmStatic
        fun getOpenCallbacks(impl: RecipeDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun initInvalidationTracker(impl: RecipeDatabase_Impl, database: SupportSQLiteDatabase) {
            impl.internalInitInvalidationTracker(database)
        }
    }

    override fun clearAllTables() {
        // Fails fast on the main thread unless the builder permits main-thread queries.
        super.assertNotMainThread()
        val writableDatabase = super.getOpenHelper().writableDatabase
        try {
            // All four deletes commit together or not at all. A throw skips
            // setTransactionSuccessful, so endTransaction rolls back.
            super.beginTransaction()
            writableDatabase.execSQL("DELETE FROM `Meal`")
            writableDatabase.execSQL("DELETE FROM `Food`")
            writableDatabase.execSQL("DELETE FROM `DayMeal`")
            writableDatabase.execSQL("DELETE FROM `MealFavorite`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Checkpointing the write-ahead log first lets VACUUM reclaim the space freed by the
            // deletes.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped if the caller already holds
            // one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val hashMap = HashMap<String, String>(0)
        val hashMap2 = HashMap<String, Set<String>>(0)
        // With empty shadow-table and view maps, only writes to these four tables invalidate
        // observers.
        return InvalidationTracker(this, hashMap, hashMap2, "Meal", "Food", "DayMeal", "MealFavorite")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _oldOpenHelper = RoomOpenHelper(config, DatabaseDelegate(this), "03ee0ebe6c86c93af441f35790f4f328", "5ba10275e5ff9fd11c65ea4a3dba5538")
        val context: Context = config.context
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_oldOpenHelper).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are defined for this database.
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap = HashMap<Class<*>, List<Class<*>>>()
        // An empty converter list for the DAO means none must be provided at build time.
        hashMap.put(RecipeDao::class.java, Collections.emptyList())
        return hashMap
    }

    override fun recipeDao(): RecipeDao {
        // A non-null volatile read returns the cached DAO without locking.
        if (this.recipeDaoImpl != null) {
            return this.recipeDaoImpl!!
        }
        val recipeDaoImpl = synchronized(this) {
            // The null check is repeated inside the lock so racing callers share a single
            // instance.
            if (this.recipeDaoImpl == null) {
                this.recipeDaoImpl = RecipeDaoImpl(this)
            }
            this.recipeDaoImpl!!
        }
        return recipeDaoImpl
    }
}
