/*
 * Room database implementation holding the single UserObject table. createOpenHelper passes a
 * RoomOpenHelper, built with a DatabaseDelegate and two hash strings, as the callback of the open
 * helper from the configured factory. Writes to UserObject drive the invalidation tracker. userDao
 * lazily creates one UserDaoImpl bound to this database. clearAllTables deletes every row, then
 * checkpoints and vacuums the file.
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
import dao.UserDaoImpl
import delegates.DatabaseDelegate
import java.util.Collections

class UserDatabase_Impl : UserDatabase() {
    @Volatile
    @JvmField
    var _userDao: UserDaoImpl? = null

    /**
     * The drop, create and open getters return the identical mCallbacks list, which can be null.
     * setDatabase stores whatever handle it is given, null included.
     */
    companion object {
        // Accessors to the protected RoomDatabase state, used by the open-helper delegate.
        @JvmStatic
        fun getDropCallbacks(impl: UserDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun getCreateCallbacks(impl: UserDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun setDatabase(impl: UserDatabase_Impl, database: SupportSQLiteDatabase?) {
            impl.mDatabase = database
        }

        @JvmStatic
        fun getOpenCallbacks(impl: UserDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun initInvalidationTracker(impl: UserDatabase_Impl, database: SupportSQLiteDatabase) {
            impl.internalInitInvalidationTracker(database)
        }
    }

    override fun clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were enabled on the
        // builder.
        super.assertNotMainThread()
        val writableDatabase = super.getOpenHelper().writableDatabase
        try {
            // The delete runs in a transaction, so a failure leaves the table as it was.
            super.beginTransaction()
            writableDatabase.execSQL("DELETE FROM `UserObject`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction always ends here. Without setTransactionSuccessful it rolls back,
            // yet the checkpoint and VACUUM below still run.
            super.endTransaction()
            // A full checkpoint copies the WAL contents into the database file before compaction.
            // The cursor is closed immediately because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            // Compaction is skipped while an enclosing transaction is open, because SQLite forbids
            // VACUUM there.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val hashMap = HashMap<String, String>(0)
        val hashMap2 = HashMap<String, Set<String>>(0)
        // The empty maps declare no shadow tables and no views, so only UserObject writes notify
        // observers.
        return InvalidationTracker(this, hashMap, hashMap2, "UserObject")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _roomOpenHelper = RoomOpenHelper(config, DatabaseDelegate(this, 3), "0b876491800495a6f13a2f3bc1267563", "1760b534634696c7be26ac64d6559e32")
        val context: Context = config.context
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_roomOpenHelper).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): List<Migration> {
        // The empty list leaves this database with no auto-migrations.
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap = HashMap<Class<*>, List<Class<*>>>()
        // UserDao needs no type converters, as the empty list records.
        hashMap.put(UserDao::class.java, Collections.emptyList())
        return hashMap
    }

    /**
     * Returns a single shared UserDaoImpl, built at most once under the lock; after that the
     * volatile field is read without locking.
     */
    override fun userDao(): UserDao {
        if (this._userDao != null) {
            return this._userDao!!
        }
        val appHelper = synchronized(this) {
            // Repeated under the lock so concurrent first calls do not each construct a DAO.
            if (this._userDao == null) {
                this._userDao = UserDaoImpl(this)
            }
            this._userDao!!
        }
        return appHelper
    }
}
