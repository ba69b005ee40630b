/*
 * Suspends while the activity syncs its health permissions with the given Health Connect client.
 */
package app.fitness.ui

import androidx.health.connect.client.HealthConnectClient
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity

internal suspend fun loadActivity(
    activity: FitnessActivity,
    source: HealthConnectClient,
) {
     activity.syncHealthPermissions(source)
}
