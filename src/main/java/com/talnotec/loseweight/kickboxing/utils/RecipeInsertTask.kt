/*
 * Wraps one insert through a RecipeDaoImpl insertion adapter in its own Room transaction, so the
 * work can be handed to an executor as a Callable.
 */
package com.talnotec.loseweight.kickboxing.utils

import adapters.InsertionAdapter
import androidx.room.RoomDatabase
import com.talnotec.loseweight.kickboxing.model.DayMeal
import com.talnotec.loseweight.kickboxing.model.Meal
import com.talnotec.loseweight.kickboxing.model.MealFavorite
import recipes.RecipeDaoImpl
import java.util.concurrent.Callable

/**
 * Runs one recipe insert as a Callable. kind selects the operation: 0 inserts a List of DayMeal, 1
 * inserts one Meal, and any other value inserts a MealFavorite and returns its row id.
 */
class RecipeInsertTask(
    @JvmField val dao: RecipeDaoImpl,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // Each branch casts argument after beginTransaction. A mismatched type therefore throws
        // ClassCastException inside try, and endTransaction rolls back without writing.
        when (kind) {
            0 -> {
                val db: RoomDatabase = dao.database as RecipeDatabase_Impl
                db.beginTransaction()
                try {
                    val arg = argument as List<DayMeal>
                    (dao.__insertionAdapterOfDayMeal as InsertionAdapter).insert(arg)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Kinds 0 and 1 commit and return null; only the MealFavorite branch yields a
                // value.
                return null
            }
            1 -> {
                val db: RoomDatabase = dao.database as RecipeDatabase_Impl
                db.beginTransaction()
                try {
                    val arg = argument as Meal
                    (dao.__insertionAdapterOfMeal_1 as InsertionAdapter).insert(arg)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            else -> {
                var _result: Long? = null
                val db: RoomDatabase = dao.database as RecipeDatabase_Impl
                db.beginTransaction()
                try {
                    val arg = argument as MealFavorite
                    _result = (dao.__insertionAdapterOfMealFavorite as InsertionAdapter).insertAndReturnId(
                        arg
                    )
                    db.setTransactionSuccessful()
                    // The id is returned from inside try, but the finally block's endTransaction
                    // still runs first. The caller therefore receives the id only after the
                    // commit.
                    return _result
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}
