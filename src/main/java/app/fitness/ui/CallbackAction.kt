/*
 * Bundles unrelated callbacks in one class: storing the ads preference, rendering collection
 * elements as text, showing a native ad on the done screen, and restoring diet progress from a
 * database snapshot, each reading the preference editor or views of its owner.
 */
package app.fitness.ui

import android.content.SharedPreferences
import android.view.View
import android.widget.FrameLayout
import ads.AdsManager
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.DoneActivity

/**
 * One callback type for several owners; kind picks both the cast applied to owner and the cast
 * applied to value. As a database listener (kind 1) it restores the signed-in user's diet days.
 */
internal class CallbackAction(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Any>, ValueEventListener {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // The stored flag is the inverse of the value: true, meaning ads removed, writes
                // IS_SHOW_ADS as false.
                val removeAds = value as Boolean
                val activity = owner as FitnessActivity
                val editor = activity.myDB.editor as SharedPreferences.Editor
                editor.putBoolean("IS_SHOW_ADS", !removeAds)
                editor.commit()
                Unit
            }
            2 -> {
                // Identity check keeps a collection that contains itself from being turned into
                // text recursively.
                if (value === owner) "(this Collection)"  else value.toString()
            }
            else -> {
                val unifiedNativeAd: NativeAd? = value as NativeAd?
                val activity = owner as DoneActivity
                // A null ad hides the ad container; a loaded one replaces whatever the container
                // held.
                if (unifiedNativeAd != null) {
                    // Inflated without a parent, then added to the container below.
                    val adView = activity.layoutInflater
                        .inflate(2131558652, null) as NativeAdView
                    AdsManager.getInstance().populateNativeAd(unifiedNativeAd, adView)
                    (activity.binding.layAds as FrameLayout).visibility = View.VISIBLE
                    (activity.binding.layAds as FrameLayout).removeAllViews()
                    (activity.binding.layAds as FrameLayout).addView(adView)
                } else {
                    (activity.binding.layAds as FrameLayout).visibility = View.GONE
                }
                Unit
            }
        }
    }

    /** Each child is a diet day (its recipe id) and whether it was done, as the backup wrote it. */
    override fun onDataChange(snapshot: DataSnapshot) {
        val editor = (owner as FitnessActivity).myDB.editor
        for (child in snapshot.children) {
            val done = child.getValue(Boolean::class.java)
            if (done != null) {
                // Each key gets the child's key appended, so a child keyed 12 sets IS_DONE_DIET12;
                // non-Boolean children are skipped.
                editor.putBoolean("IS_DONE_DIET" + child.key, done)
            }
        }
        // A single commit writes every entry after the loop.
        editor.commit()
    }

    override fun onCancelled(error: DatabaseError) {
        // Failure is only logged; stored diet flags stay unchanged.
        Log.w("HAHA", "loadUserDiet:onCancelled", error.toException())
    }
}
