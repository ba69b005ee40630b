/*
 * Runs one guided workout: it reads a plan and category from the launching intent, then walks
 * through the plan's steps by currentIndex, swapping a rest fragment and an exercise fragment in
 * and out of one container. onCreate shows the first rest screen, builds the history entry and
 * posts tickRunnable. The fragments call back through WorkoutListener/WorkoutCallback: onReady
 * starts the exercise, and nextStep adds its time to historyItem and then either shows the next
 * rest screen or, after the last step, saves progress and opens the result screens.
 * exerciseStartTime and pausedDuration are shared between onReady and nextStep to measure time
 * actually spent exercising. Paused state lives in the view model; back press, the quit dialog,
 * onPause and onResume toggle it, and history is written once on completion or on confirmed quit.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout

import settings.SettingsStore
import databinding.PreRatingBinding
import config.RemoteConfigHelper
import locale.LocaleHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.ExerciseFragment
import app.ui.listeners.RestFragment
import app.ui.listeners.WorkoutCallback
import app.ui.listeners.WorkoutListener
import app.workout.listeners.HistoryLogObserver
import app.workout.listeners.WorkoutObserver
import app.workout.listeners.WorkoutTask
import app.workout.listeners.WorkoutViewModel
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.food.InterstitialLoadCallback
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.activity.ui.report.ReportActivity
import com.talnotec.loseweight.kickboxing.model.CategoryObject
import model.Exercise
import com.talnotec.loseweight.kickboxing.model.ExerciseStep
import com.talnotec.loseweight.kickboxing.model.HistoryItem
import com.talnotec.loseweight.kickboxing.model.Workout
import com.talnotec.loseweight.kickboxing.utils.AudioAppManager
import runnables.TickRunnable
import tasks.ActivityTask
import ads.AdsManager
import androidx.preference.PreferenceManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Implements the listener and callback interfaces so hosted fragments can read the current step
 * and exercise and report readiness and progress, and handles clicks for the quit button and both
 * quit-dialog buttons.
 */
class WorkoutActivity : AppCompatActivity(),
    WorkoutListener,
    WorkoutCallback,
    View.OnClickListener {

    lateinit var binding: PreRatingBinding
    @JvmField
    var musicPlayer: MediaPlayer? = null
    var ringPlayer: MediaPlayer? = null
    /**
     * Wall-clock time in milliseconds when onCreate ran.
     */
    var createdAt: Long = 0 //milliseconds
    /**
     * Set in onReady; nextStep subtracts it and pausedDuration from the current time to get the
     * exercise's seconds.
     */
    var exerciseStartTime: Long = 0
    @JvmField
    var startTime: Long = 0
    @JvmField
    var isActive = false

    @JvmField
    var plan: Workout? = null
    @JvmField
    var category: CategoryObject? = null
    /**
     * Lookup list indexed by a step's type value, not by step position; taken from the
     * application's data manager.
     */
    var exercises: ArrayList<Exercise?>? = null
    /**
     * Number of steps in the plan; valid currentIndex values run from 0 to exerciseCount - 1.
     */
    @JvmField
    var exerciseCount = 0
    @JvmField
    var speaker: AudioAppManager? = null
    @JvmField
    var preferences: SettingsStore? = null
    var extras: Bundle? = null

    @JvmField
    var dayNumber = 0
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Defaults to 10 and drops to 5 in onCreate once OPEN_COUNT exceeds 10.
     */
    @JvmField
    var adInterval = 10
    /**
     * Milliseconds excluded from the exercise time in nextStep; zeroed when an exercise starts and
     * after each step.
     */
    @JvmField
    var pausedDuration: Long = 0
    /**
     * Day/month/year with 24-hour time, in the device's default locale, for the history entry's
     * start text.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())

    lateinit var viewModel: WorkoutViewModel
    var quitDialog: Dialog? = null
    /**
     * Built in onCreate, gains each step's duration in nextStep, and is inserted once, either on
     * completion or on confirmed quit.
     */
    var historyItem: HistoryItem? = null

    /**
     * Position in the plan's steps; starts at the intent's START value so a saved resume point can
     * be continued.
     */
    @JvmField
    var currentIndex = 0
    /**
     * Created on the thread running the activity's construction, so posted runnables such as
     * tickRunnable run on the main thread.
     */
    val handler = Handler()
    val tickRunnable: Runnable = TickRunnable(this, 11)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreRatingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Keeps the display on for the whole workout so timers and video are not interrupted by
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        createdAt = System.currentTimeMillis()
        preferences = SettingsStore(this)

        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[WorkoutViewModel::class.java]
        viewModel.repository.historyDao.getAllHistoryItem().observe(this, HistoryLogObserver())
        // Increase AD frequency
        val openCount = preferences!!.sharedPreferences.getInt("OPEN_COUNT", 0)
        // For example OPEN_COUNT 11 sets adInterval to 5; 10 or fewer keeps 10.
        if (openCount > 10) {
            adInterval = 5
        }

        /*
         * Nhận dữ liệu được gửi từ Intent
         */
        extras = intent.extras
        // The plan must arrive in the intent: without extras, plan stays null and the assertion on
        // the next use of plan throws.
        if (extras != null) {
            plan = extras!!.getParcelable("PLAN_OBJECT")
            category = extras!!.getParcelable("PLAN")
            // Falls back to DEFAULT_INDEX (0) when the intent carries no START.
            currentIndex = extras!!.getInt("START", DEFAULT_INDEX)
            dayNumber = extras!!.getInt("DAY_NUMBER", 0)
            val fApp = FitnessApplication.getApp(this)
            exercises = fApp!!.dataManager!!.exercises
        }
        exerciseCount = plan!!.getSteps().size

        Glide.with(applicationContext).load(R.drawable.pi_bg_action).into(
            binding!!.backgroundImage
        )
        findViewById<View>(R.id.quit_btn).setOnClickListener(this)
        // The bar counts whole steps; a 12-step plan started at index 3 shows 3 of 12 filled while
        // the counter reads "4/12".
        binding!!.progressLine.setMax(exerciseCount)
        binding!!.progressLine.setProgress(currentIndex)
        isActive = false
        // The counter is 1-based while currentIndex is 0-based.
        binding!!.counterText.text = "${currentIndex + 1}/$exerciseCount"
        val actionCount = "${getString(R.string.action)} ${currentIndex + 1}/$exerciseCount"
        val lang = preferences!!.getLanguage()!!

        speaker = AudioAppManager(this, lang)
        // Gender 0 in settings selects the male voice.
        speaker!!.isMale = preferences!!.gender == 0

        // Clearing the queue and resetting its index drops any speech still pending, so only
        // "coming up", the duration, the optional "seconds" word and the exercise's voice text are
        // spoken.
        if (preferences!!.sharedPreferences.getBoolean("VOICE_ON", true)) {
            speaker!!.pendingTexts.clear()
            speaker!!.currentIndex = 0
            speaker!!.pendingTexts.add(getString(R.string.coming_up))
            speaker!!.addText("" + currentAction!!.duration)
            // The "seconds" word is added only when the exercise's sound field contains the letter
            // s.
            if (currentExercise!!.sound.contains("s")) {
                speaker!!.addText(getString(R.string.second))
            }
            speaker!!.addText(currentExercise!!.voiceText)
        }
        // onCreate always opens on a rest screen for the starting step; onReady later replaces it
        // with the exercise screen.
        val ldtFragment =
            RestFragment.newInstance(
                exercises!![currentAction!!.type],
                plan!!.getSteps().get(currentIndex) as ExerciseStep,
                123,
                actionCount
            )
        val ldtTransaction = supportFragmentManager.beginTransaction()
        ldtTransaction.replace(R.id.video_fragment_container, ldtFragment, "Rest")
        // commitAllowingStateLoss lets the swap go through even after state has been saved, at the
        // cost of the change not being restored if the activity is recreated.
        ldtTransaction.commitAllowingStateLoss()

        // These five streams are observed with this activity as lifecycle owner, so updates stop
        // when it is destroyed.
        viewModel.getPaused().observe(this, WorkoutObserver(this, 0))
        viewModel.getBackgroundMusic().observe(this, WorkoutObserver(this, 1))
        viewModel.getVolume().observe(this, WorkoutObserver(this, 2))
        viewModel.getMusicOn().observe(this, WorkoutObserver(this, 3))
        viewModel.getTtsLanguage().observe(this, WorkoutObserver(this, 4))
        historyItem = HistoryItem()
        // Multi-day programs are named by 1-based day, e.g. dayNumber 2 gives "Name - Day 3";
        // single programs use "Name - Level L".
        if (category!!.total > 1) {
            historyItem!!.setName(
                category!!.name + " - " + this.getString(R.string.day) + " " + (dayNumber + 1)
            )
        } else {
            historyItem!!.setName(category!!.name + " - Level " + category!!.level)
        }
        historyItem!!.setStartTime(Calendar.getInstance().timeInMillis)
        // Stores whole days since the epoch, so entries from the same UTC day share a date value.
        historyItem!!.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis))
        historyItem!!.setStart(dateFormat.format(Calendar.getInstance().timeInMillis))
        historyItem!!.setProgramId(category!!.id)
        historyItem!!.setDayIndex(dayNumber)

        // Init Quit dialog
        quitDialog = Dialog(this)
        // OK and Cancel both route to onClick; any dismissal of the dialog unpauses the workout.
        val quitLayout = LayoutInflater.from(this).inflate(R.layout.dialog_quit, null)
        quitLayout.findViewById<View>(R.id.ok_btn).setOnClickListener(this)
        quitLayout.findViewById<View>(R.id.cancel_btn).setOnClickListener(this)
        quitDialog!!.setContentView(quitLayout)
        quitDialog!!.setOnDismissListener { dialog: DialogInterface? -> viewModel.setPaused(false) }
        // Ads load only when ads are allowed, consent is given and the remote config flag for this
        // placement is on; the same three checks guard the native ad and the interstitial.
        if (preferences!!.isAdAllowed && preferences!!.getConsentGiven() && RemoteConfigHelper.getInstance()!!
                .isEnabled("inter_quit")
        ) {
            AdsManager.getInstance().loadAd(
                this,
                "YOUR_INTER_QUIT_HIGH_AD_UNIT_ID",
                "YOUR_INTER_QUIT_MEDIUM_AD_UNIT_ID",
                "YOUR_INTER_QUIT_LOW_AD_UNIT_ID",
                ActivityTask(25)
            )
        }

        // Native
        if (preferences!!.isAdAllowed && preferences!!.getConsentGiven() && RemoteConfigHelper.getInstance()!!
                .isEnabled("native_result")
        ) {
            val app = FitnessApplication.getApp(this)
            // Resets the repository value to null before the native ad is requested.
            app!!.appRepository!!.getValue().setValue(null)
            AdsManager.getInstance().showWithCallback(
                this,
                "YOUR_NATIVE_RESULT_HIGH_AD_UNIT_ID",
                "YOUR_NATIVE_RESULT_MEDIUM_AD_UNIT_ID",
                "YOUR_NATIVE_RESULT_LOW_AD_UNIT_ID",
                WorkoutTask(this, 0)
            )
        }

        // Start
        loadInterstitialAd()
        // Starts the tick loop at once on the main thread.
        handler.postDelayed(tickRunnable, 0)
    }

    /**
     * Ends the current exercise: books its time into history, plays the done effect, then either
     * shows the rest screen for the next step or, on the last step, finalises history and progress
     * and leaves for the result screens.
     */
    fun nextStep() {
        // Frees the previous effect player before a new one is created below.
        ringPlayer?.release()
        var intent: Intent
        // Cộng thời gian của exercise vào lịch sử,
        // sau đó kiểm tra tiếp còn step tiếp theo hay không
        val currentTime = Calendar.getInstance().timeInMillis
        // Example: started at 100000 ms, now 145000 ms, paused 5000 ms gives (145000 - 100000 -
        // 5000) / 1000 = 40 seconds; the Long division truncates before abs.
        historyItem!!.addDurationTime(
            abs((currentTime - exerciseStartTime - pausedDuration) / 1000).toInt()
        )
        // Reset pausedDuration
        pausedDuration = 0
        isActive = false
        if (preferences!!.sharedPreferences.getBoolean("RING_ON", true)) {
            ringPlayer = MediaPlayer.create(this, R.raw.done_effect)
            ringPlayer!!.setVolume(0.6f, 0.6f)
            ringPlayer!!.isLooping = false
            ringPlayer!!.start()
        }
        // With 12 steps, indexes 0 to 10 advance to the next step; index 11 takes the finish
        // branch.
        if (currentIndex < exerciseCount - 1) {
            // Cập nhật currentItem hiện tại
            currentIndex++
            binding!!.progressLine.setProgress(currentIndex)
            val step = plan!!.getSteps().get(currentIndex) as ExerciseStep
            val ex = exercises!![step.type]

            // Move to next exercise
            binding!!.counterText.text = "${currentIndex + 1}/$exerciseCount"
            val actionCount = "${getString(R.string.action)} ${currentIndex + 1}/$exerciseCount"

            // Thông báo chuẩn bị với text được đưa vào
            if (preferences!!.sharedPreferences.getBoolean("VOICE_ON", true)) {
                speaker!!.pendingTexts.clear()
                speaker!!.currentIndex = 0
                speaker!!.pendingTexts.add(getString(R.string.up_next))
                speaker!!.addText("" + currentAction!!.duration)
                if (currentExercise!!.sound.contains("s")) {
                    speaker!!.addText(getString(R.string.second))
                }
                speaker!!.addText(currentExercise!!.voiceText)
            }
            // Rest time is kept as a string preference with default "20" and parsed here; a
            // non-numeric value makes toInt throw.
            val restTime =
                preferences!!.sharedPreferences.getString("REST_TIME", "20")!!
                    .toInt()
            val ldtFragment =
                RestFragment.newInstance(
                    ex,
                    plan!!.getSteps().get(currentIndex) as ExerciseStep,
                    restTime,
                    actionCount
                )
            val ldtTransaction = supportFragmentManager.beginTransaction()
            ldtTransaction.replace(R.id.video_fragment_container, ldtFragment, "Rest")
            ldtTransaction.commitAllowingStateLoss()
        } else {
            // Chuyển thẳng sang màn hình kết thúc
            preferences!!.saveProgress(category!!.id, dayNumber, 0)
            preferences!!.editor
                .putFloat("SAVE_PROGRESS_PERCENT_" + category!!.id + "_" + dayNumber, 1.0f)
                .commit()
            historyItem!!.setEndTime(Calendar.getInstance().timeInMillis)
            // 800 per hour scaled by weight over 65: 1800 seconds gives 400, and weight 78 gives
            // 78 / 65 * 400 = 480.
            val totalCalories = historyItem!!.duration / 3600f * 800f
            val calories = preferences!!.getWeight() / 65f * totalCalories
            historyItem!!.setCalories(calories.toInt())
            historyItem!!.setPassed(true)
            viewModel.repository.insert(historyItem!!)
            // Update unlocked day
            if (dayNumber + 1 > preferences!!.getUnlockedDays(category!!.id!!) && category!!.type == 1) {
                preferences!!.setUnlockedDay(category!!.id, dayNumber + 1)
                val auth = FirebaseAuth.getInstance()
                val user = auth.currentUser
                // Only a signed-in user gets the new unlocked count written under their uid,
                // programs and the category id.
                if (user != null) {
                    val database = FirebaseDatabase.getInstance()
                    database.reference
                        .child(user.uid)
                        .child("programs")
                        .child(category!!.id.toString())
                        .setValue(dayNumber + 1)
                }
            }

            // Exit current activity and move to FitnessActivity
            intent = Intent(this, FitnessActivity::class.java)
            startActivity(intent)
            val reportIntent = Intent(this, ReportActivity::class.java)
            reportIntent.putExtra("request_ads", 1)
            startActivity(reportIntent)
            intent = Intent(this, DoneActivity::class.java)
            extras!!.putParcelable("HISTORY", historyItem)
            intent.putExtras(extras!!)
            startActivity(intent)
            // Removes the workout from the back stack so back from the result screens cannot
            // return to it.
            finish()
        }
    }

    /**
     * Recomputed on each access, so it always follows currentIndex; the step's type selects the
     * entry in exercises.
     */
    override val currentExercise: Exercise?
        get() = exercises!![(plan!!.getSteps().get(currentIndex) as ExerciseStep).type]
    override val currentAction: ExerciseStep?
        get() = plan!!.getSteps().get(currentIndex) as ExerciseStep

    /**
     * Called when a rest screen ends: marks the start time, clears paused time, plays the start
     * effect, announces the exercise and replaces the rest fragment with the exercise fragment
     * tagged "Ready".
     */
    override fun onReady() {
        isActive = true
        pausedDuration = 0
        exerciseStartTime = Calendar.getInstance().timeInMillis
        if (preferences!!.sharedPreferences.getBoolean("RING_ON", true)) {
            if (ringPlayer != null) {
                // Releases the done-effect player left from nextStep before creating the start
                // effect.
                ringPlayer!!.release()
            }
            ringPlayer = MediaPlayer.create(this, R.raw.start_effect)
            ringPlayer!!.setVolume(0.5f, 0.5f)
            ringPlayer!!.isLooping = false
            ringPlayer!!.start()
        }
        if (preferences!!.sharedPreferences.getBoolean("VOICE_ON", true)) {
            speaker!!.pendingTexts.clear()
            speaker!!.currentIndex = 0
            speaker!!.pendingTexts.add(getString(R.string.action_beginning))
            speaker!!.addText("" + currentAction!!.duration)
            if (currentExercise!!.sound.contains("s")) {
                speaker!!.addText(getString(R.string.second))
            }
            speaker!!.addText(currentExercise!!.voiceText)
        }
        val ex = exercises!![(plan!!.getSteps().get(currentIndex) as ExerciseStep).type]
        val ldtFragment =
            ExerciseFragment.newInstance(
                ex,
                plan!!.getSteps().get(currentIndex) as ExerciseStep,
                currentIndex,
                exerciseCount
            )
        val ldtTransaction = supportFragmentManager.beginTransaction()
        // The "Ready" tag is what the quit dialog's Cancel branch uses to find and restart the
        // exercise video.
        ldtTransaction.replace(R.id.video_fragment_container, ldtFragment, "Ready")
        ldtTransaction.commitAllowingStateLoss()
    }

    /**
     * Steps back one step by reusing the rest screen, so the normal onReady path starts the
     * earlier exercise again; callers must ensure currentIndex is above 0, as the decremented
     * index is used to look up the step.
     */
    fun goPrevious() {
        // Đưa về màn hình rest để sử dụng lại hết logic
        // Cập nhật currentItem hiện tại
        currentIndex--
        binding!!.progressLine.setProgress(currentIndex)
        val actionCount = "${getString(R.string.action)} ${currentIndex + 1}/$exerciseCount"
        val restTime =
            preferences!!.sharedPreferences.getString("REST_TIME", "20")!!
                .toInt()
        val ldtFragment =
            RestFragment.newInstance(currentExercise, currentAction, restTime, actionCount)
        val ldtTransaction = supportFragmentManager.beginTransaction()
        ldtTransaction.replace(R.id.video_fragment_container, ldtFragment, "Rest")
        ldtTransaction.commitAllowingStateLoss()
    }

    /**
     * Runs instead of recreation for changes the activity handles itself, and reapplies the
     * counter and bar so they match currentIndex.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding!!.counterText.text = "${currentIndex + 1}/$exerciseCount"
        binding!!.progressLine.setProgress(currentIndex)
    }

    /**
     * Requests the next-exercise interstitial; the result is delivered to
     * InterstitialLoadCallback, which is given this activity.
     */
    fun loadInterstitialAd() {
        // Load Interstitial Ad
        if (preferences!!.isAdAllowed && preferences!!.getConsentGiven() && RemoteConfigHelper.getInstance()!!
                .isEnabled("inter_next_exercise")
        ) {
            val adRequest = AdRequest.Builder()
                .build()
            InterstitialAd.load(
                this,
                "YOUR_INTER_NEXT_EXERCISE_AD_UNIT_ID",
                adRequest,
                InterstitialLoadCallback(this, 4)
            )
        }
    }

    /**
     * progress is a fraction of the current step: index 3 with progress 0.5 sets the bar to 3.5
     * out of exerciseCount.
     */
    override fun updateProgress(progress: Float) {
        // Calculate number of completed action
        val completedCount = currentIndex + progress
        binding!!.progressLine.setProgress(completedCount)
    }

    /**
     * Speaks "halfway" only when time equals half the step duration under integer division, e.g.
     * 30 gives 15 and 45 gives 22, and only for exercises with a non-empty sound field.
     */
    fun announceHalfway(time: Int) {
        isActive = true
        if (preferences!!.sharedPreferences.getBoolean("VOICE_ON", true) && currentExercise!!.sound.isNotEmpty() && time == currentAction!!.duration / 2) {
            speaker!!.pendingTexts.clear()
            speaker!!.currentIndex = 0
            speaker!!.pendingTexts.addAll(listOf(getString(R.string.halfway)))
        }
    }

    /**
     * Back does not leave directly: it pauses the workout and asks for confirmation through the
     * quit dialog.
     */
    override fun onBackPressed() {
        viewModel.setPaused(true)
        quitDialog!!.show()
    }

    /**
     * Quit button reuses the back-press path; OK ends the session as not passed; Cancel resumes
     * whichever fragment is showing.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.quit_btn) {
            // Log analytics
            val bundleAnalytics = Bundle()
            FirebaseAnalytics.getInstance(this).logEvent("back_scr_workout", bundleAnalytics)
            onBackPressed()
        } else if (id == R.id.ok_btn) {

            // Log Analytics
            val bundleAnalytics2 = Bundle()
            FirebaseAnalytics.getInstance(this).logEvent(
                "quit_ok_scr_workout",
                bundleAnalytics2
            )
            quitDialog!!.dismiss()
            // Saves currentIndex as the resume point so the next session for this day can start
            // where this one stopped.
            preferences!!.saveProgress(category!!.id, dayNumber, currentIndex)
            viewModel.setPaused(false)
            historyItem!!.setEndTime(Calendar.getInstance().timeInMillis)
            historyItem!!.setPassed(false)

            // Same calorie formula as on completion, applied to the time booked so far.
            val totalCalories = historyItem!!.duration / 3600f * 800f
            val calories = preferences!!.getWeight() / 65f * totalCalories
            historyItem!!.setCalories(calories.toInt())
            viewModel.repository.insert(historyItem!!)
            AdsManager.getInstance().showAd(this, WorkoutTask(this, 1))
        } else if (id == R.id.cancel_btn) {
            quitDialog!!.dismiss()
            viewModel.setPaused(false)
            // Both fragments replace the same container, so at most one of the two tags is found
            // and the other lookup yields null.
            try {
                val restyFragment = supportFragmentManager.findFragmentByTag("Rest") as RestFragment?
                restyFragment?.resume()

                val ldtFragment =
                    supportFragmentManager.findFragmentByTag("Ready") as ExerciseFragment?
                ldtFragment?.loadVideo()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the language straight from default shared preferences because this runs before
     * onCreate creates the settings store.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "")!!
        // Build language
        val language =
            if (!lang.isEmpty() && lang.length > 2) lang.substring(
                0,
                2
            ) else Locale.getDefault().language
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, language))
    }

    /**
     * Copies the base context's configuration, which carries the wrapped locale, into the override
     * while keeping the incoming uiMode so the night-mode setting is not lost.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied each time focus returns, for example after the quit dialog closes, so the
        // workout stays in sticky immersive fullscreen.
        if (hasFocus) {
            val decorView = this.window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Stops and shuts down text-to-speech, removes pending speech playback from its handler and
     * frees the players before the activity goes away.
     */
    override fun onDestroy() {
        if (speaker != null) {
            if (speaker!!.tts != null) {
                val tts = speaker!!.tts
                tts!!.stop()
                tts.shutdown()
            }
            if (speaker!!.handler != null) {
                speaker!!.handler.removeCallbacks(speaker!!.playbackRunnable)
            }
            if (speaker!!.mediaPlayer != null) {
                val mediaPlayer = speaker!!.mediaPlayer
                mediaPlayer!!.release()
            }
        }
        musicPlayer?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Music is released on every pause and created again in onResume rather than paused in
        // place.
        musicPlayer?.release()
        // Within the valid index range this check holds, so leaving the screen pauses the workout.
        if (currentIndex < exerciseCount) viewModel.setPaused(true)
    }

    // Việc chờ xử lý khi quay lại màn hình: 1 = bài trước, 2 = bài tiếp theo, 3 = thoát
    @JvmField
    var pendingAction = 0

    override fun onResume() {
        super.onResume()
        // Actions deferred while in the background run on return; each resets pendingAction to 0
        // first so it runs once.
        when (pendingAction) {
            1 -> { pendingAction = 0; goPrevious() }
            2 -> { pendingAction = 0; nextStep() }
            3 -> { pendingAction = 0; finish() }
        }
        // Resume background music
        if (preferences!!.sharedPreferences.getBoolean("MUSIC_ON", true)) {
            if (musicPlayer != null) {
                musicPlayer!!.release()
            }
            val res = resources
            // The track is found by resource name in raw, using BACK_GROUND_MUSIC with default
            // "song_1".
            val mediaContent = res.getIdentifier(
                preferences!!.sharedPreferences.getString(
                    "BACK_GROUND_MUSIC",
                    "song_1"
                ), "raw", this.packageName
            )
            musicPlayer = MediaPlayer.create(this, mediaContent)
            musicPlayer!!.isLooping = true
            // The same music volume from settings is used for both channels.
            musicPlayer!!.setVolume(preferences!!.getMusicVolume(), preferences!!.getMusicVolume())
            musicPlayer!!.start()
        }
        // Unpauses on return, pairing with the pause in onPause.
        if (currentIndex < exerciseCount) viewModel.setPaused(false)
    }

    companion object {
        /**
         * Starting step used when the intent has no START value.
         */
        const val DEFAULT_INDEX = 0
    }
}
