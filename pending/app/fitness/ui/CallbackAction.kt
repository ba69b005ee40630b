package app.fitness.ui

import android.content.SharedPreferences
import android.view.View
import android.widget.FrameLayout
import ads.AdsManager
import app.workout.data.ResultListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.DoneActivity
import com.talnotec.loseweight.kickboxing.model.HistoryItem

/**
 * One callback type for several owners; kind picks both the cast applied to owner and the cast
 * applied to value.
 */
internal class CallbackAction(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val removeAds = value as Boolean
                val activity = owner as FitnessActivity
                val editor = activity.getMyDB().editor as SharedPreferences.Editor
                // The stored flag is the inverse of the value passed in, so true means ads are
                // hidden.
                editor.putBoolean("IS_SHOW_ADS", !removeAds)
                // commit writes synchronously, so the flag is saved before this returns.
                editor.commit()
                Unit
            }
            1 -> {
                val historyItem = value as List<HistoryItem>
                val reference = owner as T5.c_2
                // Each history item is looked up by its id as a string and gets its own listener;
                // an empty list does nothing.
                for (item in historyItem) {
                    reference.b(item.id.toString())
                        .a(ResultListener(24, reference, item))
                }
                Unit
            }
            2 -> {
                // A collection that contains itself prints a placeholder instead of recursing
                // forever.
                if (value === owner) "(this Collection)"  else value.toString()
            }
            else -> {
                val unifiedNativeAd: L3.f_2? = value as L3.f_2?
                val activity = owner as DoneActivity
                // A null ad hides the container; otherwise its old content is replaced by the
                // freshly inflated ad view.
                if (unifiedNativeAd != null) {
                    val adView = activity.layoutInflater
                        .inflate(2131558652, null) as NativeAdView
                    AdsManager.getInstance().populateNativeAd(unifiedNativeAd, adView)
                    (activity.binding.adContainer as FrameLayout).visibility = View.VISIBLE
                    (activity.binding.adContainer as FrameLayout).removeAllViews()
                    (activity.binding.adContainer as FrameLayout).addView(adView)
                } else {
                    (activity.binding.adContainer as FrameLayout).visibility = View.GONE
                }
                Unit
            }
        }
    }
}
