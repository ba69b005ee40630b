package app.fitness.ui

import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity

/**
 * Suspends while the activity syncs health permissions against the given source.
 */
internal suspend fun loadActivity(
    activity: FitnessActivity,
    source: A0.c_2,
) {
     activity.syncHealthPermissions(source)
}
