package com.bumptech.glide

import android.util.Log
import app.dialog.PreRatingDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar
import settings.SettingsStore

/**
 * Multi-purpose adapter: `kind` selects which interface behaviour applies, and `target` holds the
 * object each method casts to: kind 11 restores the signed-in user's plan progress (FitnessActivity),
 * kind 22 follows the stars of the rating dialog (PreRatingDialog).
 */
class g(@JvmField var target: Any?, @JvmField val kind: Int) : ValueEventListener,
    CustomRatingBar.OnStarChangeListener {

    /**
     * Each child's key is parsed as an integer (the plan id) and paired with its value (the
     * unlocked day, PLAN_PROGRESS_<id>). Children whose value is null are skipped, but a
     * non-numeric key still throws NumberFormatException.
     */
    override fun onDataChange(records: DataSnapshot) {
        records.children.forEach { record ->
            val centis = record.getValue(Int::class.java)
            val gramsConsumed = record.key!!.toInt()
            if (centis != null) {
                SettingsStore.getInstance(target as FitnessActivity).setUnlockedDay(gramsConsumed, centis)
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        Log.w("HAHA", "loadUserProgress:onCancelled", databaseError.toException())
    }

    override fun onStarChange(bar: CustomRatingBar, star: Float) {
        (target as PreRatingDialog).rating = star.toInt()
    }
}
