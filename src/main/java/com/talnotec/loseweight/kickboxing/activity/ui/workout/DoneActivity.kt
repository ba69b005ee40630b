/*
 * Shows the summary screen after a workout. It reads the plan, program and history entry from the
 * launching intent, fills in calories, title, exercise count and duration, and logs analytics
 * events. onCreate drives everything in order: it binds and checks views, loads SettingsStore and
 * reads the extras. It then may start a Health Connect sync in lifecycleScope, plays a completion
 * sound, may show a rating dialog, and either observes native ads or hides the ad slot.
 * SettingsStore preferences gate the sync, sound, rating prompt and ads, and attachBaseContext
 * sets the activity's locale from a stored language code.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout

import ads.AdStateManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import app.fitness.ui.CallbackAction
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.model.CategoryObject
import com.talnotec.loseweight.kickboxing.model.HistoryItem
import com.talnotec.loseweight.kickboxing.model.Workout
import config.RemoteConfigHelper
import databinding.ActivityDoneBinding
import app.dialog.PreRatingDialog
import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.launch
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.WorkoutTickListener
import locale.LocaleHelper
import settings.SettingsStore
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

/**
 * The lint suppressions cover the resource IDs compared in onClick and the plain Switch used for
 * the sync toggle.
 */
@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode")
class DoneActivity : AppCompatActivity(), WorkoutTickListener {
    companion object {
        @JvmField
        val defaultValue: Int = 0
    }

    /**
     * Built in onCreate from views found by ID; its fields are cast to concrete view types at each
     * use.
     */
    lateinit var binding: ActivityDoneBinding
    /**
     * Read from the PLAN_OBJECT extra; its name and steps fill the title and the exercise count.
     */
    var workoutPlan: Workout? = null
    var program: CategoryObject? = null
    /**
     * Assigned from the HISTORY extra in onCreate. The screen values, the analytics fields and
     * syncHealthConnect all read it.
     */
    lateinit var mHistoryItem: HistoryItem
    /**
     * Released before a new player is created, so onCreate never holds two players.
     */
    var player: MediaPlayer? = null
    lateinit var myDB: SettingsStore
    /**
     * Filled in onCreate with program, day, duration and user details.
     */
    var analyticsBundle: Bundle? = null

    /**
     * Required by WorkoutTickListener; this screen does nothing on ticks.
     */
    override fun onUpdate() {

    }

    /**
     * For request 999 the result is written to the sync setting and mirrored on the switch, so the
     * stored flag and the visible state agree in both the accepted and the declined case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                myDB.setSyncGoogleFit(true)
                (binding.swGoogleFit as Switch).isChecked = true
            } else {
                myDB.setSyncGoogleFit(false)
                (binding.swGoogleFit as Switch).isChecked = false
            }
        }
    }

    /**
     * Calls shouldShowAd without using its return value, then closes the screen.
     */
    override fun onBackPressed() {
        myDB.shouldShowAd()
        finish()
    }

    /**
     * Responds only to btnShare. It flags AdStateManager to skip the next ad, then sends a
     * plain-text share chooser with the store listing link built from this app's package name. Any
     * exception from starting the chooser is printed and the screen stays open.
     */
    fun onClick(view: View) {
        if (view.id == R.id.btnShare) {
            FirebaseAnalytics.getInstance(this).logEvent("click_btn_share_scr_done", Bundle())
            AdStateManager.getInstance().skipNextAd = true
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + this.packageName
                )
                startActivity(Intent.createChooser(intent, "Share via"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The toolbar up arrow closes the screen; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks the required views in a fixed order, and i always holds the ID of the one being
     * looked up, so the final exception names the first view that is missing. Some views are only
     * checked for presence; the others go into ActivityDoneBinding. After binding, the remaining
     * setup runs in order and returns before the throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_done, null, false)
        var i = 2131361882
        if (ViewBindings.findChildViewById<AdView>(view, R.id.adView) != null) {
            i = 2131361912
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar) != null) {
                i = 2131361974
                val btnShare: Button? = ViewBindings.findChildViewById(view, R.id.btnShare)
                if (btnShare != null) {
                    i = 2131362231
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageHead) != null) {
                        i = 2131362289
                        val layAds: FrameLayout? = ViewBindings.findChildViewById(view, R.id.layAds)
                        if (layAds != null) {
                            i = 2131362291
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layCoach) != null) {
                                i = 2131362704
                                val swGoogleFit: Switch? = ViewBindings.findChildViewById(view, R.id.swGoogleFit)
                                if (swGoogleFit != null) {
                                    i = 2131362762
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                        i = 2131362763
                                        if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.toolbarLayout) != null) {
                                            i = 2131362821
                                            val txtCalo: TextView? = ViewBindings.findChildViewById(view, R.id.txtCalo)
                                            if (txtCalo != null) {
                                                i = 2131362822
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.txtCaloDesc) != null) {
                                                    i = 2131362838
                                                    val txtDay: TextView? = ViewBindings.findChildViewById(view, R.id.txtDay)
                                                    if (txtDay != null) {
                                                        i = 2131362866
                                                        val txtExercise: TextView? = ViewBindings.findChildViewById(view, R.id.txtExercise)
                                                        if (txtExercise != null) {
                                                            i = 2131362930
                                                            val txtTime: TextView? = ViewBindings.findChildViewById(view, R.id.txtTime)
                                                            if (txtTime != null) {
                                                                binding = ActivityDoneBinding(
                                                                    view as RelativeLayout, btnShare, layAds,
                                                                    swGoogleFit, txtCalo, txtDay, txtExercise, txtTime
                                                                )
                                                                // setContentView must come first, so that
                                                                // findViewById can find the toolbar passed to
                                                                // setSupportActionBar.
                                                                setContentView(this.binding.rootLayout as RelativeLayout)
                                                                setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
                                                                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                                                                (binding.swGoogleFit as Switch).visibility = View.GONE
                                                                myDB = SettingsStore(this)
                                                                (binding.swGoogleFit as Switch).setChecked((myDB.prefs as SharedPreferences).getBoolean("SYNC_GOOGLE_FIT", false))
                                                                val bundleExtra = this.intent.extras
                                                                this.analyticsBundle = Bundle()
                                                                // PLAN and HISTORY are cast with as, so when extras
                                                                // exist both must be present and of the right type
                                                                // or the cast throws. PLAN_OBJECT is nullable at
                                                                // read time but is dereferenced with !! below.
                                                                if (bundleExtra != null) {
                                                                    workoutPlan = bundleExtra.getParcelable("PLAN_OBJECT")
                                                                    program = bundleExtra.getParcelable<Parcelable>("PLAN") as CategoryObject
                                                                    mHistoryItem = bundleExtra.getParcelable<Parcelable>("HISTORY") as HistoryItem
                                                                    val bundle = Bundle()
                                                                    bundle.putInt("ProgramId", this.program!!.id)
                                                                    bundle.putInt("DayIndex", this.mHistoryItem.dayIndex)
                                                                    bundle.putInt("Duration", this.mHistoryItem.duration)
                                                                    FirebaseAnalytics.getInstance(this).logEvent("scr_done", bundle)
                                                                    val calo = mHistoryItem.calories

                                                                    (binding.txtCalories as TextView).text = String.format("%.1f", calo.toFloat())
                                                                    (this.binding.txtTitle as TextView).setText(workoutPlan!!.name + " Completed")
                                                                    (this.binding.txtExerciseCount as TextView).setText("" + workoutPlan!!.steps.size)

                                                                    // realDuration is split by 60: for example, 125
                                                                    // gives minutes 2 and seconds 5, shown as " 2:05"
                                                                    // because %2d pads to width two with a space.
                                                                    val mDuration = mHistoryItem.realDuration
                                                                    val minutes = mDuration / 60
                                                                    val seconds = mDuration % 60
                                                                    (this.binding.txtDuration as TextView).setText(String.format("%2d:%02d", minutes, seconds))
                                                                    analyticsBundle!!.putString("program_id", program!!.id.toString())
                                                                    analyticsBundle!!.putString("program_name", program!!.name)
                                                                    analyticsBundle!!.putInt("day_index", mHistoryItem.dayIndex)
                                                                    analyticsBundle!!.putString("index", mHistoryItem.dayIndex.toString())
                                                                    analyticsBundle!!.putString("duration", mHistoryItem.duration.toString())
                                                                    analyticsBundle!!.putInt("level_difficulty", defaultValue)
                                                                    // USER_AGE is stored as a string and parsed here; a
                                                                    // missing value gives 0, and non-numeric text makes
                                                                    // Integer.valueOf throw NumberFormatException.
                                                                    analyticsBundle!!.putInt("user_age", Integer.valueOf((myDB.prefs as SharedPreferences).getString("USER_AGE", "0")))
                                                                    analyticsBundle!!.putInt("user_gender", myDB.getUserGender())
                                                                    (myDB.prefs as SharedPreferences).getBoolean("SYNC_GOOGLE_FIT", false)
                                                                }
                                                                // The sync runs only when the setting is on and the
                                                                // device is on API 26 or higher; lifecycleScope
                                                                // cancels it if the activity is destroyed first.
                                                                if ((myDB.prefs as SharedPreferences).getBoolean("SYNC_GOOGLE_FIT", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                                    lifecycleScope.launch {
                                                                        syncHealthConnect()
                                                                    }
                                                                }
                                                                if (player != null) {
                                                                    player!!.release()
                                                                }
                                                                // MUSIC_ON defaults to true. The sound plays once at
                                                                // half volume, and MediaPlayer.create can return
                                                                // null, so the safe calls skip playback in that
                                                                // case.
                                                                if ((myDB.prefs as SharedPreferences).getBoolean("MUSIC_ON", true)) {
                                                                    player = MediaPlayer.create(this@DoneActivity, R.raw.sound)
                                                                    player?.setVolume(0.5f, 0.5f)
                                                                    player?.isLooping = false
                                                                    player?.start()
                                                                }
                                                                // Offers the rating prompt only if the user has not
                                                                // rated, prompting is enabled, and OPEN_COUNT leaves
                                                                // remainder 1 when divided by 3, for example on
                                                                // counts 1, 4 and 7.
                                                                if (!(myDB.prefs as SharedPreferences).getBoolean("IS_RATED", false) && (myDB.prefs as SharedPreferences).getBoolean("IS_SHOW_RATE", false) &&
                                                                    (myDB.prefs as SharedPreferences).getInt("OPEN_COUNT", 0) % 3 == 1) {
                                                                    val ratingDialog = PreRatingDialog()
                                                                    ratingDialog.show(supportFragmentManager, "rate")
                                                                }
                                                                (this.binding.btnShare as Button).setOnClickListener(ClickDispatcher(this, 19))

                                                                // A native ad is requested only when SettingsStore
                                                                // allows ads, native ads are enabled and the remote
                                                                // flag native_result is true. The observer is tied
                                                                // to this activity's lifecycle, and each value
                                                                // emitted by the application repository is passed to
                                                                // a CallbackAction. Otherwise the ad container is
                                                                // hidden.
                                                                if (myDB.shouldShowAd() && myDB.isNativeAdEnabled() && RemoteConfigHelper.getInstance().getBoolean("native_result")) {
                                                                    val appState = FitnessApplication.getApp(this)
                                                                    val nativeAds: LiveData<*> = (applicationContext as FitnessApplication).appRepository.nativeAds as MutableLiveData<*>
                                                                    nativeAds.observe(this) { CallbackAction(this, 3).invoke(it) }
                                                                } else {
                                                                    (binding.layAds as FrameLayout).visibility = View.GONE
                                                                }
                                                                // Normal exit: every required view was found and
                                                                // setup is complete.
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    /**
     * Keeps the incoming uiMode (night mode) and copies everything else from the base context's
     * configuration, so the locale applied in attachBaseContext is not overridden.
     */
    override fun applyOverrideConfiguration(config: Configuration?) {
        config?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(config)
    }

    /**
     * A stored code longer than two characters is cut to its first two; for example, pt_BR becomes
     * pt. An empty code or one of two characters or fewer, such as en, falls back to the device's
     * default language.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang_code = PreferenceManager.getDefaultSharedPreferences(newBase)
            .getString("ST_LANGUAGE", "")!!
        super.attachBaseContext(LocaleHelper.wrap(newBase, if (lang_code.isEmpty() || lang_code.length <= 2) Locale.getDefault().language else lang_code.substring(0, 2)))
    }

    /**
     * Writes the finished workout to Health Connect as a single exercise session. Status 1 shows a
     * short toast and stops; status 2 opens the Health Connect provider's Play Store page and
     * stops. Any other status falls through to the insert. Any exception, including a failed
     * insert, is printed and not shown to the user.
     */
    suspend fun syncHealthConnect() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        try {
            // Check if Health Connect is available on the device.
            when (HealthConnectClient.getSdkStatus(this, "com.google.android.apps.healthdata")) {
                1 -> {
                    Toast.makeText(this, "sdk UNAVAILABLE", Toast.LENGTH_SHORT).show()
                    return
                }
                2 -> {
                    val uriString = "market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding"
                    this.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            setPackage("com.android.vending")
                            data = Uri.parse(uriString)
                            putExtra("overlay", true)
                            putExtra("callerId", packageName)
                        }
                    )
                    return
                }
            }
            val healthConnectClient = HealthConnectClient.getOrCreate(this)
            val recordCompanion: Any = ExerciseSessionRecord.Companion

            // The session starts at the history entry's startTime in epoch milliseconds and ends
            // now, with both offsets UTC. It is typed as martial arts, titled with the history
            // name and marked as a manual entry from a phone.
            healthConnectClient.insertRecords(
                listOf(
                    ExerciseSessionRecord(
                        startTime = Instant.ofEpochMilli(mHistoryItem.startTime),
                        startZoneOffset = ZoneOffset.UTC,
                        endTime = Instant.now(),
                        endZoneOffset = ZoneOffset.UTC,
                        metadata = Metadata.manualEntry(Device(type = Device.TYPE_PHONE)),
                        exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_MARTIAL_ARTS,
                        title = mHistoryItem.name
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
