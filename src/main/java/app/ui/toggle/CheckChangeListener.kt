/*
 * Reacts to a switch being toggled on one of three screens, chosen by kind. On the food screen it
 * swaps two layouts. On the sync settings fragment it starts or stops Health Connect sync. On the
 * preview screen it rebuilds the current day's exercise steps. Each branch casts target without
 * checking, so target must be the class that kind expects or a ClassCastException is thrown.
 */
package app.ui.toggle

import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.health.connect.client.HealthConnectClient
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.food.AddFoodActivity
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity
import com.talnotec.loseweight.kickboxing.model.ExerciseStep
import com.talnotec.loseweight.kickboxing.model.Workout
import app.fitness.ui.ActionsFragment
import app.fitness.ui.SyncSettingsFragment
import app.fitness.ui.loadActivity
import app.fitness.ui.loadSource
import kotlinx.coroutines.launch
import settings.SettingsStore

class CheckChangeListener(target: Any, kind: Int) : CompoundButton.OnCheckedChangeListener {
    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Kind selects what target is cast to: 1 food screen, 2 sync settings, anything else the
        // preview screen.
        when (kind) {
            1 -> {
                val foodActivity = target as AddFoodActivity
                if (isChecked) {
                    // Checked shows checkedLayout (0 is View.VISIBLE) and removes uncheckedLayout
                    // (8 is View.GONE). Unchecked does the reverse, so only one of the two layouts
                    // is shown at a time.
                    foodActivity.binding.checkedLayout.setVisibility(0)
                    foodActivity.binding.uncheckedLayout.setVisibility(8)
                } else {
                    foodActivity.binding.uncheckedLayout.setVisibility(0)
                    foodActivity.binding.checkedLayout.setVisibility(8)
                }
            }
            2 -> {
                val fragment = target as SyncSettingsFragment
                if (isChecked) {
                    val host = fragment.listener
                    // When the fragment has no host, turning the switch on does nothing and
                    // reports nothing.
                    if (host != null) {
                        val activity = host as FitnessActivity

                        try {
                            // status: 1 = not available, 2 = provider update required, otherwise available
                            val availability = HealthConnectClient.getSdkStatus(
                                activity,
                                "com.google.android.apps.healthdata" // Health Connect package
                            )

                            // The settings store is assigned on the activity before the status is
                            // branched on, so it is set whatever the status turns out to be.
                            activity.myDB = SettingsStore.getInstance(activity)

                            when (availability) {
                                1 -> {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.toast_hc_not_installed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                2 -> {
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.toast_hc_not_supported),
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    // The sync settings dialog tagged health_connect is closed, if
                                    // it is shown, before the update dialog opens, so the two
                                    // dialogs are not stacked.
                                    val health_connect_dialog =
                                        activity.supportFragmentManager.findFragmentByTag("health_connect") as SyncSettingsFragment?
                                    health_connect_dialog?.dismiss()

                                    val updateDialog = ActionsFragment()
                                    updateDialog.show(activity.supportFragmentManager, "update_health_dialog")
                                }
                                else -> { // AVAILABLE
                                    val hcClient = HealthConnectClient.getOrCreate(activity)

                                    // Loading runs in a coroutine tied to the activity's
                                    // lifecycle, so this listener returns before the loading
                                    // finishes.
                                    activity.lifecycleScope.launch { loadActivity(activity, hcClient) }
                                }
                            }
                        } catch (e: Exception) {
                            // A failure from the status check, client creation or dialogs is only
                            // printed, and the switch stays checked.
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Sync is turned off in preferences first, so it is off even if the host is
                    // missing or the status check below fails.
                    fragment.myPreference.setSyncEnabled(false)
                    val activity = fragment.listener as FitnessActivity?
                    if (activity != null) {
                        try {
                            Toast.makeText(activity, activity.getString(R.string.toast_hc_removed), Toast.LENGTH_SHORT).show()
                            val availability = HealthConnectClient.getSdkStatus(activity, "com.google.android.apps.healthdata")

                            // When the status is 1, no client is created, so only the
                            // not-installed message is shown and disableSyncSwitch is not called.
                            if (availability == 1) {
                                Toast.makeText(activity, activity.getString(R.string.toast_hc_not_installed), Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                val hcClient = HealthConnectClient.getOrCreate(activity)

                                activity.lifecycleScope.launch { loadSource(hcClient) }
                                activity.disableSyncSwitch()
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                val previewActivity: PreviewActivity = target as PreviewActivity
                if (isChecked) {
                    // planData must be non-null here, or the !! below throws. dayIndex selects the
                    // day whose step list is cleared and refilled.
                    val plan = previewActivity.planData
                    (plan!!.days as ArrayList<Workout>)[plan.dayIndex].steps.clear()
                    var index = 0

                    // Each original step is cloned and its duration doubled, so a 30-unit step
                    // becomes 60 in the day's list. Only the value returned by clone() is written,
                    // not the entry in originalSteps.
                    while (index < (plan.originalSteps as ArrayList<ExerciseStep>).size) {
                        val step = (plan.originalSteps as ArrayList<ExerciseStep>)[index].clone()
                        step.duration = step.duration * 2
                        (plan.days as ArrayList<Workout>)[plan.dayIndex].addStep(step)
                        ++index
                    }
                } else {
                    // Unchecking puts the originalSteps entries back into the day. Checking again
                    // then doubles from the undoubled durations, so durations never double twice.
                    val plan = previewActivity.planData
                    (plan!!.days as ArrayList<Workout>)[plan.dayIndex].steps.clear()
                    (plan.days as ArrayList<Workout>)[plan.dayIndex].steps.addAll((plan.originalSteps as ArrayList<ExerciseStep>))
                }

                // Both branches refresh the list and the progress views, because the day's step
                // list was replaced in place.
                previewActivity.exerciseAdapter.notifyDataSetChanged()
                previewActivity.updateProgressViews()
            }
        }
    }
}
