/*
 * Handles a button press in a UserUpdateFragment dialog, choosing its action from the mode given
 * at construction. Mode 0 signs out of FirebaseAuth and clears the backup state on the settings
 * screen, while every mode dismisses the owner.
 */
package app.dialog

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.activity.ui.settings.SettingFragment

class DialogClickListener2(
    val owner: UserUpdateFragment,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Mode 0 signs out and refreshes settings, and any other value only closes the dialog.
        when(mode){
            0->{
                // A null callback skips the sign-out and refresh, but the dialog is still
                // dismissed.
                owner.callback?.apply {
                    val activity = this as FitnessActivity
                    FirebaseAuth.getInstance().signOut()
                    val setting  =  activity.supportFragmentManager.findFragmentById(
                        2131362437
                    ) as
                            NavHostFragment
                    // This assumes the nav host's current primary fragment is SettingFragment, or
                    // the cast throws.
                    val settingFragment =
                        setting.childFragmentManager.primaryNavigationFragment as SettingFragment
                    settingFragment.updateBackupState(null)
                }
                owner.dismiss()
            }
            else->{
                owner.dismiss()
            }
        }
    }
}
