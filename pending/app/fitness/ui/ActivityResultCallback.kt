package app.fitness.ui

import android.app.Activity
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.SwitchPreference
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.activity.ui.settings.SettingFragment

/**
 * Handles two results, chosen by kind: 0 is a sign-in activity result, any other value is the set
 * of granted health permissions.
 */
internal class FitnessResultCallback(
    private val activity: FitnessActivity,
    private val kind: Int,
) : f.b_2<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun e(value: Any) {
        when (kind) {
            0 -> {
                val result = value as C2.b_2
                // Only a successful result refreshes the backup state and loads data; anything
                // else just shows a toast.
                if (result.b == Activity.RESULT_OK) {
                    val user = FirebaseAuth.getInstance().f
                    val nav = activity.t().C(R.id.nav_host_fragment) as NavHostFragment
                    // The settings fragment may not be the one on screen, so a null here skips the
                    // update and the data load.
                    val settingFragment = nav.u().x as SettingFragment?
                    if (settingFragment != null) {
                        settingFragment.updateBackupState(user)
                        // The user is cast unchecked, so a signed-out null user would throw here.
                        val userID = (user as B5.f_2).b.a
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
                // Sync is enabled only when every required permission was granted; a partial grant
                // counts as a refusal.
                if (granted.containsAll(activity.requiredHealthPermissions)) {
                    Toast.makeText(activity, "granted", Toast.LENGTH_SHORT).show()
                    activity.getMyDB().setHealthSyncEnabled(true)
                    activity.enableSyncSwitch()
                } else {
                    activity.getMyDB().setHealthSyncEnabled(false)
                    // Turning the switch off is best effort: a missing fragment or preference is
                    // logged, and the stored flag stays false.
                    try {
                        val nav = activity.t().C(R.id.nav_host_fragment) as NavHostFragment
                        val settingFragment = nav.u().x as SettingFragment?
                        if (settingFragment != null) {
                            val enable = settingFragment.n0("SYNC_FIT") as SwitchPreference
                            enable.M(false)


                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }
            }
        }

    }
}
