/*
 * Shows an exercise video in a bottom sheet with a NumberPicker of eleven playback speeds, from
 * 0.6x to 1.6x, preselecting the speed saved in SettingsStore. onCreateDialog reads the Exercise
 * from the arguments. updateViewsForSpeed wires up the video and the picker, both when the view is
 * first created and after a configuration change rebuilds the content. A MediaPlayer created in
 * onCreate is released on dismissal, which also clears the paused flag in the activity's shared
 * WorkoutViewModel.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView
import model.Exercise
import binding.DialogVideoViews
import settings.SettingsStore
import androidx.lifecycle.ViewModelProvider
import app.workout.listeners.WorkoutViewModel

open class SpeedDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: DialogVideoViews
    lateinit var exercise: Exercise
    lateinit var settings: SettingsStore
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    lateinit var viewModel: WorkoutViewModel
    
    /**
     * speedLabels and speedValues are parallel arrays: a picker index selects both the label shown
     * and the value at that index, so the two must keep the same length and order.
     */
    val speedLabels = arrayOf("0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x")
    @JvmField
    val speedValues = floatArrayOf(0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f)
    @JvmField
    var currentSpeed: Float = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = WorkoutViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java) as WorkoutViewModel
        settings = SettingsStore.getInstance(requireContext())
        // Released in onDismiss, not in onDestroy.
        mediaPlayer = MediaPlayer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVideoViews.inflateSpeed(layoutInflater)
        return binding.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateViewsForSpeed()
        (binding.firstView as Button).setOnClickListener(DialogClickListener(this, 2))
        (binding.secondView as Button).setOnClickListener(DialogClickListener(this, 2))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        val viewGroup = view as ViewGroup
        // The old children are cleared before the new binding root is added, so only one layout
        // remains. updateViewsForSpeed then re-reads settings and restarts the video on the new
        // views.
        viewGroup.removeAllViewsInLayout()

        binding = DialogVideoViews.inflateSpeed(layoutInflater)
        viewGroup.addView(binding.root as View)
        updateViewsForSpeed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.setPaused(false)
        mediaPlayer?.release()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (getArguments() != null) {
            // A missing EXERCISE_OBJECT entry throws here through !!. Without arguments, exercise
            // stays uninitialised until updateViewsForSpeed reads it and throws.
            exercise = getArguments()!!.getParcelable(SpeedDialogFragment_EXERCISE_OBJECT)!!
        }

        dialog.setOnShowListener(DialogShowListener(SpeedDialogFragment@this, 1))
        return dialog
    }

    fun updateViewsForSpeed() {
        // The raw resource named by exercise.video is resolved to an id, and 0 results when no
        // such resource exists.
        val id = requireContext().resources.getIdentifier("" + exercise.video, "raw", requireContext().packageName)
        val videoUrl = "android.resource://" + requireContext().packageName + "/" + id
        
        // Load current settings
        currentSpeed = settings.getVideoSpeed()

        (binding.videoView as CustomVideoView).setVideoURI(Uri.parse(videoUrl))

        (binding.videoView as CustomVideoView).setOnPreparedListener(SpeedPreparedListener(this, 0))
        (binding.videoView as CustomVideoView).setZOrderOnTop(false)
        (binding.videoView as CustomVideoView).start()

        // Setup speed number picker
        (binding.thirdView as NumberPicker).setMaxValue(speedLabels.size - 1)
        (binding.thirdView as NumberPicker).setMinValue(0)
        // indexOfFirst compares floats exactly, so a saved 1.0 matches index 4. A value not in
        // speedValues gives -1, and the picker then falls back to index 0, showing 0.6x.
        val currentSpeedValue = settings.getVideoSpeed()
        val currentIndex = speedValues.indexOfFirst { it == currentSpeedValue }
        (binding.thirdView as NumberPicker).setValue(if (currentIndex >= 0) currentIndex else 0)
        (binding.thirdView as NumberPicker).setDisplayedValues(speedLabels)
        (binding.thirdView as NumberPicker).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
        (binding.thirdView as NumberPicker).setOnValueChangedListener(SpeedValueListener(this, videoUrl))
    }

    companion object {
        private val SpeedDialogFragment_EXERCISE_OBJECT = "EXERCISE_OBJECT"
    }
}
