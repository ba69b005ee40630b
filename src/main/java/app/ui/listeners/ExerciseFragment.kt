/*
 * Runs one step of a workout screen. onCreate reads the exercise, step and position from the
 * arguments, builds the video URI and loads the voice prompt strings; onViewCreated then fills the
 * screen, starts the video and a countdown timer, and wires every control. Steps whose unit
 * contains "s" are timed, showing mm:ss and a +15 second button, while other steps count
 * repetitions, either advanced by hand or, with auto-next on, through a video completion listener.
 * The binding is rebuilt inside a FrameLayout host on configuration change, so views are always
 * reached through the current binding. Navigation, ads and announcements go through the host
 * activity in listener, pause requests go through the shared WorkoutViewModel, and cancelTimers
 * runs before each new countdown or step change.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import settings.SettingsStore
import app.databinding.FragmentExerciseBinding
import app.dialog.ConfirmDialog
import app.dialog.ExerciseBottomSheetFragment
import app.dialog.ExerciseVideoDialogFragment
import app.dialog.SpeedDialogFragment
import app.util.DelayedRunnable
import app.workout.listeners.WorkoutViewModel

import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView
import model.Exercise
import com.talnotec.loseweight.kickboxing.model.ExerciseStep

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import androidx.fragment.app.Fragment

/** The exercise screen's click and repetition listeners are ClickDispatcher kind 1 and CompletionListener kinds 1-2. */
private typealias FragmentClickListener = ClickDispatcher
private typealias ExerciseCompletionListener = CompletionListener

/**
 * Plays the video of one workout exercise and shows its timer or repetition
 * counter together with the workout controls.
 */
@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n")
class ExerciseFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach. Click handlers cast it to
     * WorkoutActivity and do nothing when it is null.
     */
    @JvmField
    var listener: WorkoutCallback? = null
    /**
     * This class only clears it: cancelTimers removes its message 0 and the pendingRunnable
     * callback, then sets it to null.
     */
    @JvmField
    var handler: Handler? = null
    @JvmField
    var pendingRunnable: DelayedRunnable? = null
    lateinit var viewModel: WorkoutViewModel
    lateinit var binding: FragmentExerciseBinding
    /**
     * Countdown currently running. It is replaced only after cancelTimers, so this class keeps at
     * most one live timer.
     */
    @JvmField
    var timer: CountDownTimer? = null
    /**
     * Full length of the step in seconds. It starts at action.duration, grows by 15 with each
     * tvAddTime tap, and is used in milliseconds as the progress bar maximum.
     */
    @JvmField
    var duration: Int = 0
    /**
     * Reset to zero each time the view is created.
     */
    @JvmField
    var counter: Int = 0
    /**
     * Seconds left in a timed step. In the auto-next repetition mode, remaining + 1 is shown as
     * the current repetition number.
     */
    @JvmField
    var remaining: Int = 0
    /**
     * android.resource URI of the raw resource named by exercise.video, built once in onCreate and
     * reloaded into each new video view.
     */
    @JvmField
    var videoUri: String? = null
    /**
     * Format strings for the chosen speech language, taken from the asset file or from the
     * built-in English list.
     */
    lateinit var voicePrompts: ArrayList<String?>
    lateinit var settings: SettingsStore
    lateinit var exercise: Exercise
    lateinit var action: ExerciseStep
    /**
     * Zero-based index of this step among total steps; 0 disables the previous button.
     */
    @JvmField
    var progress: Int = 0
    @JvmField
    var total: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement WorkoutCallback; any other host makes attachment fail with a
        // RuntimeException.
        if (context is WorkoutCallback) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are expected from newInstance. A missing exercise or step makes !! throw, and
        // without any arguments the lateinit fields stay unset, so their first read throws.
        this.arguments?.let {
            this.exercise = it.getParcelable("exercise_object")!!
            this.action = it.getParcelable("action_object")!!
            this.progress = it.getInt("progress")
            this.total = it.getInt("total")
        }
        setHasOptionsMenu(false)
        this.viewModel = ViewModelProvider(requireActivity()).get(WorkoutViewModel::class.java)
        // getIdentifier returns 0 when no raw resource has that name, which gives a URI ending in
        // "/0".
        val identifier = requireContext().resources.getIdentifier("${exercise.video}", "raw", requireContext().packageName)
        this.videoUri = "android.resource://" + requireContext().packageName + "/" + identifier
        this.settings = SettingsStore(requireContext())
        if (settings.mPreferences.getString("ST_TTS_LANGUAGE", "")!!.isEmpty()) {
            Locale.getDefault().language
        }
        val appHelper = (requireContext().applicationContext as FitnessApplication).appHelper
        // The speech language comes from the application's own settings; an empty value falls back
        // to the device locale language.
        var str2 = appHelper.settings.mPreferences.getString("ST_TTS_LANGUAGE", "")!!
        if (str2.isEmpty()) {
            str2 = Locale.getDefault().language
        }
        voicePrompts = ArrayList()
        try {
            // Only the first two characters pick the language key, so "de-DE" becomes "de"; a
            // value shorter than two characters uses "en".
            val substring = if (str2.length >= 2) str2.substring(0, 2) else "en"
            val jSONObject = JSONObject(appHelper.readAssetText("plan/v_en.json"))
            // The asset holds one string array per language code, and any code without an entry
            // falls back to the "en" array.
            val jSONArray = if (jSONObject.has(substring)) {
                jSONObject.getJSONArray(substring)
            } else {
                jSONObject.getJSONArray("en")
            }
            for (i in 0 until jSONArray.length()) {
                voicePrompts.add(jSONArray.getString(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            voicePrompts = ArrayList()
            voicePrompts.add("Next exercise in %d seconds")
            voicePrompts.add("Exercise %s")
            voicePrompts.add("Workout in %d seconds")
            voicePrompts.add("Begin! %s %d times")
            voicePrompts.add("Begin! %s in %d seconds ")
        }
    }

    /**
     * A bare FrameLayout is returned as the root so that inflateBinding can swap its content later
     * without replacing the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frameLayout = FrameLayout(requireActivity())
        inflateBinding(frameLayout)
        return frameLayout
    }

    /**
     * Clearing listener turns later click handling into a no-op, and the video player is released
     * because the screen is leaving.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        val videoView = binding.videoView
        if (videoView != null) {
            videoView.releasePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding.autoSwitch.isChecked = this.settings.isAutoNext()
        // Instruction text joins name, amount and unit, e.g. name "  x30s" for a 30 second step.
        this.binding.tvInstruction.text = "${this.exercise.name}  x${this.action.duration}${this.exercise.unit}"
        // remaining and duration both start from the step's length, so the countdown begins full.
        this.remaining = this.action.duration
        this.duration = this.remaining
        this.binding.tvSpeed.text = "${settings.getPlaybackSpeed()}x"
        this.binding.pgExercise.progress = 0
        // Timed branch: title shows action.duration / 60 and remaining % 60, e.g. a 90 second step
        // gives "01:30".
        if (this.exercise.unit.contains("s")) {
            this.binding.tvAddTime.visibility = View.VISIBLE
            this.binding.ibChange.visibility = View.GONE
            val i = this.action.duration / 60
            val i2 = remaining % 60
            val formatted = String.format("%02d:%02d", i, i2)
            this.binding.tvTitle.text = formatted
        } else {
            this.binding.tvAddTime.visibility = View.GONE
            this.binding.tvTitle.text = "x${this.action.duration}"
            // In repetition mode ibChange is the manual "done" control, so it is hidden when
            // auto-next advances the step.
            if (this.settings.isAutoNext()) {
                this.binding.ibChange.visibility = View.GONE
            } else {
                this.binding.ibChange.visibility = View.VISIBLE
            }
        }
        this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
        this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 0))
        this.binding.videoView.start()
        this.counter = 0
        this.binding.tvDuration.visibility = View.VISIBLE
        // The first countdown uses the timer's one-argument constructor, while startCountdown
        // passes an explicit length in milliseconds.
        val countDownTimer = WorkoutCountDownTimer(this)
        this.timer = countDownTimer
        countDownTimer.start()
        // First step disables previous; middle steps enable both buttons; the last step (progress
        // == total - 1) keeps the layout's default button states.
        if (this.progress == 0) {
            this.binding.ibPrevious.isEnabled = false
            this.binding.ibPrevious.alpha = 0.2f
        } else if (this.progress > 0 && this.progress < this.total - 1) {
            this.binding.ibPrevious.isEnabled = true
            this.binding.ibPrevious.alpha = 1.0f
            this.binding.ibNext.isEnabled = true
            this.binding.ibNext.alpha = 1.0f
        }
        // Listeners are attached last, after the switch state is set, so setting isChecked above
        // does not trigger onCheckedChanged.
        this.binding.autoSwitch.setOnCheckedChangeListener(this)
        this.binding.ibChange.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ibPrevious.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.tvAddTime.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ibNext.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ibPause.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.tvSpeed.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.tvInstruction.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ivSound.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ivRotate.setOnClickListener(FragmentClickListener(this, 1))
    }

    /**
     * Restarts the timed countdown from remainingTime seconds and redraws the progress bar in
     * milliseconds.
     */
    fun startCountdown(remainingTime: Int) {
        // Cancelling first keeps an old timer from ticking alongside the new one.
        cancelTimers()
        this.binding.pgExercise.max = duration * 1000
        // Progress shows time already spent, e.g. duration 45 and remaining 35 give max 45000 and
        // progress 10000.
        this.binding.pgExercise.progress = (duration - remaining) * 1000
        // The Long literal makes the millisecond product Long, so large second counts do not
        // overflow Int.
        val countDownTimer = WorkoutCountDownTimer(this, remainingTime * 1000L)
        this.timer = countDownTimer
        countDownTimer.start()
    }

    /**
     * Reloads the video and controls for the current mode, keeping the step's remaining time or
     * repetition count.
     */
    fun loadVideo() {
        this.binding.tvSpeed.text = "${this.settings.getPlaybackSpeed()}x"
        this.binding.tvInstruction.text = "${this.exercise.name}  x${this.action.duration}${this.exercise.unit}"
        this.binding.tvDuration.visibility = View.INVISIBLE
        if (this.exercise.unit.contains("s")) {
            this.binding.ibChange.visibility = View.GONE
            this.binding.tvAddTime.visibility = View.VISIBLE
            this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
            this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 5))
            this.binding.videoView.start()
            startCountdown(this.remaining)
            return
        }
        // Manual repetition mode: no completion listener, so the user moves on with ibChange.
        if (!this.settings.isAutoNext()) {
            this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
            this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 6))
            this.binding.videoView.setOnCompletionListener(null)
        } else {
            this.binding.tvAddTime.visibility = View.GONE
            this.binding.ibChange.visibility = View.GONE
            this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
            this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 7))
            // In auto-next repetition mode the bar counts repetitions, e.g. remaining 2 with
            // duration 10 shows "3/10" and progress 3 of 10.
            this.binding.pgExercise.max = this.action.duration
            this.binding.videoView.setOnCompletionListener(ExerciseCompletionListener(this, 2))
            this.binding.tvTitle.text = "${this.remaining + 1}/${this.action.duration}"
            this.binding.pgExercise.progress = this.remaining + 1
            val mListener = listener
            // The host must be a WorkoutActivity here; any other WorkoutCallback makes the cast
            // throw.
            if (mListener != null) {
                val i = this.remaining + 1
                (mListener as WorkoutActivity).announceHalfway(i)
            }
        }
        this.binding.videoView.start()
    }

    /**
     * Saves the auto-next choice, then reloads the video in the mode that matches it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val edit = this.settings.mEditor
        edit.putBoolean("IS_AUTO_NEXT", isChecked)
        // commit writes synchronously, so the new value is stored before the reload below reads
        // isAutoNext elsewhere.
        edit.commit()
        // Timed steps ignore the switch value and just restart the video and the countdown from
        // remaining.
        if (this.exercise.unit.contains("s")) {
            this.binding.tvAddTime.visibility = View.VISIBLE
            this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
            this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 2))
            this.binding.videoView.start()
            startCountdown(this.remaining)
            return
        }
        // Checked: repetitions are tracked by a completion listener and the bar maximum becomes
        // the repetition count; unchecked: the bar resets and ibChange is shown for manual
        // advance.
        if (isChecked) {
            this.binding.tvAddTime.visibility = View.GONE
            this.binding.ibChange.visibility = View.GONE
            this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
            this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 3))
            this.binding.pgExercise.max = this.action.duration
            this.binding.videoView.setOnCompletionListener(ExerciseCompletionListener(this, 1))
        } else {
            this.binding.ibChange.visibility = View.VISIBLE
            this.binding.pgExercise.progress = 0
            this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
            this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 4))
            this.binding.videoView.setOnCompletionListener(null)
        }
        this.binding.videoView.start()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ibChange -> {
                // Timers stop before the step changes so no countdown outlives this screen.
                cancelTimers()
                val mListener = listener as WorkoutActivity?
                if (mListener != null) {
                    mListener.nextStep()
                }
            }
            R.id.ibNext -> {
                cancelTimers()
                val mListener = listener as WorkoutActivity?
                if (mListener != null) {
                    if (mListener.preferences!!.isAdsEnabled()) {
                        val interstitialAd = mListener.interstitialAd
                        // An ad is shown only when currentIndex % adInterval is 2, e.g. adInterval
                        // 4 and currentIndex 6. The method then returns with pendingAction 2
                        // recorded instead of calling nextStep itself.
                        if (interstitialAd != null && mListener.currentIndex % mListener.adInterval == 2) {
                            mListener.pendingAction = 2
                            interstitialAd.show(mListener)
                            return
                        }
                    }
                    mListener.nextStep()
                }
            }
            // Pause is signalled through the shared view model; this branch cancels no timer
            // itself.
            R.id.ibPause -> {
                this.viewModel.setPaused(true)
                // Label is the localized prefix plus a one-based position, e.g. progress 2 of
                // total 10 gives "3/10".
                val string = "${getString(R.string.exercise_tts)} ${this.progress + 1}/${this.total}"
                val exerciseVideoDialogFragment = ExerciseVideoDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("EXERCISE", this.exercise)
                bundle.putParcelable("action_object", this.action)
                bundle.putString("progress", string)
                exerciseVideoDialogFragment.arguments = bundle
                exerciseVideoDialogFragment.show(parentFragmentManager, "Pause")
            }
            R.id.ibPrevious -> {
                cancelTimers()
                val mListener2 = listener as WorkoutActivity?
                if (mListener2 != null) {
                    // Unlike next, any loaded ad is shown on every previous tap, recording
                    // pendingAction 1 and returning before goPrevious.
                    if (mListener2.preferences!!.isAdsEnabled()) {
                        val interstitialAd2 = mListener2.interstitialAd
                        if (interstitialAd2 != null) {
                            mListener2.pendingAction = 1
                            interstitialAd2.show(mListener2)
                            return
                        }
                    }
                    mListener2.goPrevious()
                }
            }
            // Adds 15 seconds to both values, e.g. remaining 20 and duration 30 become 35 and 45,
            // so the bar keeps its elapsed part before the countdown restarts.
            R.id.tvAddTime -> {
                cancelTimers()
                this.remaining += 15
                this.duration += 15
                startCountdown(this.remaining)
            }
            R.id.tvInstruction -> {
                this.viewModel.setPaused(true)
                val exerciseBottomSheetFragment = ExerciseBottomSheetFragment()
                val bundle = Bundle()
                bundle.putParcelable("EXERCISE_OBJECT", this.exercise)
                exerciseBottomSheetFragment.arguments = bundle
                exerciseBottomSheetFragment.show(parentFragmentManager, "demo")
            }
            R.id.ivRotate -> {
                // Toggles between landscape and portrait; any other requested orientation, such as
                // unspecified, goes to landscape.
                if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            R.id.ivSound -> {
                this.viewModel.setPaused(true)
                ConfirmDialog().show(parentFragmentManager, "sound_settings")
            }
            R.id.tvSpeed -> {
                this.viewModel.setPaused(true)
                val speedDialogFragment = SpeedDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("EXERCISE_OBJECT", this.exercise)
                speedDialogFragment.arguments = bundle
                speedDialogFragment.show(parentFragmentManager, "speed")
            }
        }
    }

    /**
     * Rebuilds the views in the same FrameLayout host, then reapplies text, visibility, video and
     * listeners because the old views are discarded. timer, remaining and duration are left as
     * they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        inflateBinding(requireView() as ViewGroup)
        this.binding.autoSwitch.isChecked = settings.isAutoNext()
        this.binding.tvInstruction.text = "${this.exercise.name}  x${this.action.duration}${this.exercise.unit}"
        this.binding.tvSpeed.text = "${settings.getPlaybackSpeed()}x"
        this.binding.videoView.setVideoURI(Uri.parse(this.videoUri))
        this.binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 8))
        this.binding.pgExercise.progress = 0
        this.binding.tvDuration.visibility = View.GONE
        if (this.exercise.unit.contains("s")) {
            // Timed branch: the bar maximum is reset from action.duration in milliseconds, not
            // from the extended duration.
            this.binding.pgExercise.max = this.action.duration * 1000
            this.binding.tvAddTime.visibility = View.VISIBLE
            this.binding.ibChange.visibility = View.GONE
            val i = this.action.duration / 60
            val formatted = String.format("%02d:%02d", i, remaining % 60)
            this.binding.tvTitle.text = formatted
        } else {
            this.binding.tvAddTime.visibility = View.GONE
            this.binding.tvTitle.text = "x${this.action.duration}"
            if (this.settings.isAutoNext()) {
                this.binding.ibChange.visibility = View.GONE
            } else {
                this.binding.ibChange.visibility = View.VISIBLE
            }
        }
        this.binding.videoView.start()
        // Only the first-step rule is reapplied here; other button states take the new layout's
        // defaults.
        if (this.progress == 0) {
            this.binding.ibPrevious.isEnabled = false
            this.binding.ibPrevious.alpha = 0.2f
        }
        this.binding.autoSwitch.setOnCheckedChangeListener(this)
        this.binding.ibChange.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ibPrevious.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.tvAddTime.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ibNext.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ibPause.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.tvSpeed.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.tvInstruction.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ivSound.setOnClickListener(FragmentClickListener(this, 1))
        this.binding.ivRotate.setOnClickListener(FragmentClickListener(this, 1))
    }

    /**
     * Replaces the container's content with a fresh fragment_exercise layout and points binding at
     * its views.
     */
    fun inflateBinding(container: ViewGroup) {
        // Old views are removed first, so only one copy of the layout is ever in the host.
        container.removeAllViewsInLayout()
        val inflate = layoutInflater.inflate(R.layout.fragment_exercise, null as ViewGroup?, false)
        // Each required view is checked, and a missing one throws a NullPointerException naming
        // its resource. autoView and pnlControl are only checked, not kept in the binding.
        val findViewById = inflate.findViewById<Switch>(R.id.autoSwitch) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.autoSwitch)}")
        inflate.findViewById<ConstraintLayout>(R.id.autoView) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.autoView)}")
        val findViewById3 = inflate.findViewById<ImageView>(R.id.ibChange) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ibChange)}")
        val findViewById4 = inflate.findViewById<ImageView>(R.id.ibNext) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ibNext)}")
        val findViewById5 = inflate.findViewById<ImageView>(R.id.ibPause) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ibPause)}")
        val findViewById6 = inflate.findViewById<ImageView>(R.id.ibPrevious) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ibPrevious)}")
        val findViewById7 = inflate.findViewById<ImageView>(R.id.ivRotate) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ivRotate)}")
        val findViewById8 = inflate.findViewById<ImageView>(R.id.ivSound) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ivSound)}")
        val findViewById9 = inflate.findViewById<ProgressBar>(R.id.pgExercise) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.pgExercise)}")
        inflate.findViewById<LinearLayout>(R.id.pnlControl) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.pnlControl)}")
        val findViewById10 = inflate.findViewById<TextView>(R.id.tvAddTime) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvAddTime)}")
        val findViewById11 = inflate.findViewById<TextView>(R.id.tvDuration) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvDuration)}")
        val findViewById12 = inflate.findViewById<TextView>(R.id.tvInstruction) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvInstruction)}")
        val findViewById13 = inflate.findViewById<TextView>(R.id.tvSpeed) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvSpeed)}")
        val findViewById14 = inflate.findViewById<TextView>(R.id.tvTitle) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvTitle)}")
        val findViewById15 = inflate.findViewById<CustomVideoView>(R.id.videoView) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.videoView)}")
        // The layout root must be a ConstraintLayout; any other root makes this cast throw.
        val rootLayout = inflate as ConstraintLayout
        // binding is replaced before the view is added, so callers reading binding afterwards
        // reach the new views.
        this.binding = FragmentExerciseBinding(rootLayout, findViewById, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10, findViewById11, findViewById12, findViewById13, findViewById14, findViewById15)
        container.addView(rootLayout)
    }

    /**
     * Stops the countdown and clears pending handler work. Both fields are set to null, so a
     * second call does nothing.
     */
    fun cancelTimers() {
        val countDownTimer = timer
        if (countDownTimer != null) {
            countDownTimer.cancel()
            timer = null
        }
        val currentHandler = handler
        if (currentHandler != null) {
            // Removes queued messages with what 0 and the pending runnable, then drops the
            // handler, so later delayed work needs a new handler.
            currentHandler.removeMessages(0)
            pendingRunnable?.let { currentHandler.removeCallbacks(it) }
            handler = null
        }
    }

    companion object {
        /** The exercise screen of one step; progress is the step's index among total steps. */
        @JvmStatic
        fun newInstance(exercise: Exercise?, action: ExerciseStep?, progress: Int, total: Int): ExerciseFragment {
            val fragment = ExerciseFragment()
            val bundle = Bundle()
            // Keys must match those read in onCreate. A null exercise or step is stored as null
            // and makes onCreate's !! throw.
            bundle.putParcelable("exercise_object", exercise)
            bundle.putParcelable("action_object", action)
            bundle.putInt("progress", progress)
            bundle.putInt("total", total)
            fragment.arguments = bundle
            return fragment
        }
    }
}
