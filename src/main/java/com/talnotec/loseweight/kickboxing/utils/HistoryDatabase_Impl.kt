/*
 * Room database implementation over the HistoryItem and HistoryDate tables. createOpenHelper
 * installs a RoomOpenHelper as the callback of the open helper built by the configured factory, so
 * Room's create, open and migration handling runs whenever the file is opened.
 * createInvalidationTracker names the tables whose writes notify observers. historyDao lazily
 * builds one shared HistoryDaoImpl with its adapters and statements. clearAllTables empties both
 * tables in one transaction and then compacts the file.
 */
package com.talnotec.loseweight.kickboxing.utils

import adapters.InsertionAdapter
import adapters.RoomStatement
import adapters.StatementTask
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
import history.HistoryDaoImpl
import java.util.Collections

class HistoryDatabase_Impl : HistoryDatabase() {
    @Volatile
    @JvmField
    var historyDaoImpl: HistoryDaoImpl? = null

    /**
     * The three callback getters all return the same mCallbacks list, which may be null.
     * setDatabase also accepts null.
     */
    companion object {
        // Accessors to the protected RoomDatabase state, used by the open-helper delegate.
        @JvmStatic
        fun getDropCallbacks(impl: HistoryDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun getCreateCallbacks(impl: HistoryDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun setDatabase(impl: HistoryDatabase_Impl, database: SupportSQLiteDatabase?) {
            impl.mDatabase = database
        }

        @JvmStatic
        fun getOpenCallbacks(impl: HistoryDatabase_Impl): List<RoomDatabase.Callback>? {
            return impl.mCallbacks
        }

        @JvmStatic
        fun initInvalidationTracker(impl: HistoryDatabase_Impl, database: SupportSQLiteDatabase) {
            impl.internalInitInvalidationTracker(database)
        }
    }

    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // deletes and VACUUM can block.
        super.assertNotMainThread()
        val writableDatabase = super.getOpenHelper().writableDatabase
        try {
            // Both deletes share one transaction, so a failure in either leaves both tables
            // untouched.
            super.beginTransaction()
            writableDatabase.execSQL("DELETE FROM `HistoryItem`")
            writableDatabase.execSQL("DELETE FROM `HistoryDate`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even when a delete throws; the transaction then ends without
            // setTransactionSuccessful and is rolled back.
            super.endTransaction()
            // A full WAL checkpoint writes the logged deletions into the main file so VACUUM can
            // shrink it. Only the side effect is needed, so the cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is
            // nested in an outer one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val hashMap = HashMap<String, String>(0)
        val hashMap2 = HashMap<String, Set<String>>(0)
        // The empty maps mean no shadow tables and no views; observers hear only of writes to the
        // two named tables.
        return InvalidationTracker(this, hashMap, hashMap2, "HistoryItem", "HistoryDate")
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _oldOpenHelper = RoomOpenHelper(config, DatabaseDelegate(this, 1), "a8d4baaf67ad523212bfceba5af8ade8", "57c1d800b2325cfb71ce83a728318bbc")
        val context: Context = config.context
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_oldOpenHelper).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): List<Migration> {
        // An empty list means Room applies no auto-migrations here.
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap = HashMap<Class<*>, List<Class<*>>>()
        // Registering the DAO with an empty list means no type converters must be supplied for it.
        hashMap.put(HistoryDao::class.java, Collections.emptyList())
        return hashMap
    }

    override fun historyDao(): HistoryDao {
        // Fast path: a non-null volatile read returns the cached DAO without locking.
        if (this.historyDaoImpl != null) {
            return this.historyDaoImpl!!
        }
        val result = synchronized(this) {
            // Rechecked under the lock, so two threads that both missed the fast path still build
            // just one DAO.
            if (this.historyDaoImpl == null) {
                val dao = HistoryDaoImpl()
                dao.db = this
                dao.insertionAdapter = InsertionAdapter(this, 7)
                dao.firstStatement = RoomStatement(this, 1)
                dao.secondStatement = RoomStatement(this, 2)
                dao.statementTask = StatementTask(this, 20)
                // Every field is set before this volatile write, so a fast-path reader never sees
                // a half-wired DAO.
                this.historyDaoImpl = dao
            }
            this.historyDaoImpl!!
        }
        return result
    }
}
