/*
 * Handles results coming back to the fitness activity. One callback class serves an activity
 * result followed by reading the Firebase user, and a health-permission result, choosing by kind.
 * Another class restores backed-up workout history from a database snapshot. The first path
 * refreshes the settings screen and loads the user's data; the permission path stores the sync
 * flag and keeps the settings switch in step with it.
 */
package app.fitness.ui

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.SwitchPreference
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.activity.ui.settings.SettingFragment
import com.talnotec.loseweight.kickboxing.model.HistoryItem

internal class FitnessResultCallback(
    private val activity: FitnessActivity,
    private val kind: Int,
) : ResultCallback<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: Any) {
        // Kind 0 expects an ActivityResult; any other kind expects the set of granted permission
        // strings.
        when (kind) {
            0 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val user = FirebaseAuth.getInstance().currentUser
                    val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
                    // Safe cast: when another fragment is on screen, nothing is refreshed or
                    // loaded.
                    val settingFragment = nav.childFragmentManager.primaryNavigationFragment as? SettingFragment
                    if (settingFragment != null) {
                        settingFragment.updateBackupState(user)
                        // Relies on an OK result leaving a signed-in user.
                        val userID = user!!.uid
                        activity.loadUserData(userID)

                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(2131951949),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
            else -> {
                val granted = value as Set<String>
                // Extra grants do not matter; every required permission must be present, so an
                // empty required set always passes.
                if (granted.containsAll(activity.requiredHealthPermissions)) {
                    Toast.makeText(activity, "granted", Toast.LENGTH_SHORT).show()
                    activity.myDB.setSyncEnabled(true)
                    activity.enableSyncSwitch()
                } else {
                    activity.myDB.setSyncEnabled(false)
                    // A fragment of another type fails the cast and a missing SYNC_FIT preference
                    // fails the assertion; both are caught and only printed, leaving the switch as
                    // it was.
                    try {
                        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
                        val settingFragment = nav.childFragmentManager.primaryNavigationFragment as SettingFragment?
                        if (settingFragment != null) {
                            val enable = settingFragment.findPreference<SwitchPreference>("SYNC_FIT")!!
                            enable.isChecked = false


                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }
            }
        }

    }
}

/**
 * Restores the signed-in user's workout history from the cloud backup (the list SettingFragment
 * writes under history) into the history database.
 */
internal class ActivityResultCallback(private val activity: FitnessActivity) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        for (child in snapshot.children) {
            // Children that do not map to a HistoryItem are skipped; each other one is inserted
            // separately.
            val item = child.getValue(HistoryItem::class.java)
            if (item != null) {
                activity.healthViewModel.repository.insert(item)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // A cancelled read is only logged; nothing is restored or retried.
        Log.w("HAHA", "loadUserHistory:onCancelled", error.toException())
    }
}
