/*
 * Does two unrelated jobs, depending on which constructor is used. Built with a Room database, it
 * hands out compiled SQL statements and reuses one cached statement while that statement is free.
 * Built with a TextInputLayout, it checks text and shows an error on the layout. The host, factory
 * and compareAndSet fields change type with the mode. So acquireStatement and releaseStatement
 * work only on instances built with a database, and validate works only on instances built with a
 * layout, or the casts throw.
 */
package app.validation

import androidx.room.RoomDatabase
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement

abstract class QueryValidator {
    // The database or the input layout, depending on the constructor used
    @JvmField
    val host: Any

    // In-use flag of the cached statement, or the error shown for invalid input
    @JvmField
    var factory: Serializable?

    // Lazily compiled statement, or the error shown for empty input
    @JvmField
    var compareAndSet: Serializable? = null

    abstract fun buildSql(): String

    abstract fun isValid(s: CharSequence?): Boolean

    constructor(database: RoomDatabase) {
        host = database
        factory = AtomicBoolean(false)
        compareAndSet = lazy { (host as RoomDatabase).compileStatement(buildSql()) } as Serializable
    }

    constructor(layout: TextInputLayout) {
        factory = ""
        host = layout
    }

    open fun acquireStatement(): SqlStatement {
        val database = host as RoomDatabase
        // Room fails this check on the main thread unless the database allows main-thread queries.
        database.assertNotMainThread()
        // Only one caller at a time can hold the shared statement, because the flag is switched
        // with compareAndSet. A caller that arrives while it is held gets a freshly compiled
        // statement.
        if ((factory as AtomicBoolean).compareAndSet(false, true)) {
            return (compareAndSet as Lazy<SqlStatement>).value
        } else {
            val sql = buildSql()
            return database.compileStatement(sql)
        }
    }

    open fun releaseStatement(statement: SqlStatement) {
        // Only handing back the shared statement frees the flag; other statements are ignored.
        // Reading value compiles the shared statement if it has not been compiled yet.
        if (statement === (compareAndSet as Lazy<SqlStatement>).value) {
            (factory as AtomicBoolean).set(false)
        }
    }

    open fun validate(sequence: CharSequence?): Boolean {
        val emptyError = compareAndSet as String?
        val layout = host as TextInputLayout
        // The empty-input error stays null unless it is assigned after construction, and while it
        // is null, empty text goes to isValid. If it is set to a message, an empty field shows
        // that message and validate returns false.
        return if (emptyError != null && (sequence == null || sequence.length == 0)) {
            layout.setError((compareAndSet as String?))
            false
        } else if (isValid(sequence)) {
            layout.setError("")
            true
        } else {
            layout.setError((factory as String?))
            false
        }
    }
}
