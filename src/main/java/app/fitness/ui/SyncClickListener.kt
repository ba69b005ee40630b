package app.fitness.ui

import android.content.Intent
import android.view.View

/**
 * The sync sheet's two clickable views: kind 0 (close image) closes the sheet, kind 1 (manage
 * text) opens Health Connect's own settings.
 */
class SyncClickListener(private val fragment: SyncSettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every kind other than 0 opens the Health Connect settings by intent action.
        when (kind) {
            0 -> fragment.dismiss()
            else -> fragment.startActivity(Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"))
        }
    }
}
