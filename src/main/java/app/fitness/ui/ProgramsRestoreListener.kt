package app.fitness.ui

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import settings.SettingsStore

/**
 * The Firebase role (kind 11) of com.bumptech.glide.g, whose other roles are library internals:
 * restores the signed-in user's plan progress ("programs": plan id -> unlocked day) into
 * PLAN_PROGRESS_<id>.
 */
class ProgramsRestoreListener(val activity: FitnessActivity) : ValueEventListener {

    /**
     * Each child's key is parsed as an integer and paired with its value. Children whose value is
     * null are skipped, but a non-numeric key still throws NumberFormatException.
     */
    override fun onDataChange(records: DataSnapshot) {
        // Each record sets that plan's unlocked day. Plans missing from the snapshot keep their
        // stored day, and an empty snapshot changes nothing.
        records.children.forEach { record ->
            val day = record.getValue(Int::class.java)
            val planId = record.key!!.toInt()
            if (day != null) {
                SettingsStore.getInstance(activity).setUnlockedDay(planId, day)
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // A cancelled read only logs; nothing stored locally is changed.
        Log.w("HAHA", "loadUserProgress:onCancelled", databaseError.toException())
    }
}
