/*
 * Shows one exercise's video, name and description in a bottom sheet sized to 90% of the screen
 * height. onCreateDialog reads the Exercise from the arguments before onViewCreated uses it.
 * onCreate fetches the activity's shared WorkoutViewModel, and every dismissal clears its paused
 * flag. On a configuration change the sheet is resized and its content is inflated again in the
 * same container, reusing the video URI built in onViewCreated.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView
import model.Exercise
import binding.DialogVideoViews
import app.ui.listeners.VideoPreparedListener
import androidx.lifecycle.ViewModelProvider
import app.workout.listeners.WorkoutViewModel

open class ExerciseBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: DialogVideoViews
    lateinit var exercise: Exercise
    lateinit var viewModel: WorkoutViewModel
    lateinit var videoUrl: String
    /**
     * Read by onConfigurationChanged, so it must be assigned before the first configuration
     * change, or that call throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheet: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = WorkoutViewModel::class
        // The key built below follows ViewModelProvider's default key format, so any caller that
        // asks the same activity store for WorkoutViewModel gets this same instance. A null name,
        // which happens for local or anonymous classes, throws instead.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java) as WorkoutViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVideoViews.inflateExercise(layoutInflater)
        return binding.root as View
    }

    override fun onDestroyView() {
        // With a retained instance the dialog outlives the view. Clearing its dismiss message
        // stops the dialog from sending that stored message when it is dismissed during teardown.
        if (dialog != null && retainInstance)
            dialog!!.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.firstView as Button).setOnClickListener { dismiss() }
        // getIdentifier looks up a raw resource named by exercise.video and returns 0 when none
        // exists, which yields a URI ending in /0.
        val id = requireContext().resources.getIdentifier("" + exercise.video, "raw", requireContext().packageName)
        videoUrl = "android.resource://" + requireContext().packageName + "/" + id

        (binding.videoView as CustomVideoView).setVideoURI(Uri.parse(videoUrl))
        (binding.videoView as CustomVideoView).setOnPreparedListener(VideoPreparedListener(6))
        (binding.videoView as CustomVideoView).start()
        (binding.thirdView as TextView).setText(exercise.name)
        (binding.secondView as TextView).setText(exercise.description)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Resizing comes first, so the 90% height and expanded state are applied for the new
        // screen size before the content is rebuilt.
        inflateBottomSheet(bottomSheet)

        LayoutInflater.from(requireActivity())
        val viewGroup = view as ViewGroup
        // The old children are cleared before the new binding root is added, so two copies of the
        // layout never stack in the same container.
        viewGroup.removeAllViewsInLayout()

        // The binding is replaced, so every listener, URI and text set in onViewCreated must be
        // set again on the new views below.
        binding = DialogVideoViews.inflateExercise(layoutInflater)
        viewGroup.addView(binding.root as View)
        (binding.firstView as Button).setOnClickListener { dismiss() }
        (binding.videoView as CustomVideoView).releasePlayer()
        (binding.videoView as CustomVideoView).requestLayout()
        (binding.videoView as CustomVideoView).setVideoURI(Uri.parse(videoUrl))
        (binding.videoView as CustomVideoView).setOnPreparedListener(VideoPreparedListener(5))
        (binding.videoView as CustomVideoView).start()
        (binding.thirdView as TextView).setText(exercise.name)
        (binding.secondView as TextView).setText(exercise.description)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal, whatever closes the sheet, sets the shared paused flag back to false.
        viewModel.setPaused(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without arguments, exercise stays uninitialised and onViewCreated throws when it reads
        // it. With arguments, a missing EXERCISE_OBJECT entry throws here through !!.
        if (getArguments() != null) {
            exercise = getArguments()!!.getParcelable(EXERCISE_OBJECT)!!
        }

        dialog.setOnShowListener(DialogShowListener(this, 0))
        return dialog
    }

    fun inflateBottomSheet(bottomSheet: BottomSheetDialog) {
        // The cast throws if the dialog holds no design_bottom_sheet view, because findViewById
        // returns null.
        val bottomSheet1 = bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet1).apply {
            addBottomSheetCallback(SheetDragCallback(this, 0))
            val layoutParams: ViewGroup.LayoutParams? = bottomSheet1.layoutParams
            val displayMetrics = DisplayMetrics()
            (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Example: a display 2000 px tall gives a sheet 1800 px tall. toInt drops any
            // fraction, so 1999 px gives 1799.
            val height = (displayMetrics.heightPixels * 0.9f).toInt()
            if (layoutParams != null) {
                layoutParams.height = height
            }

            // Reassigning the params, even the same object, makes the view request a new layout,
            // which lets the changed height take effect.
            bottomSheet1.layoutParams = layoutParams
            // The expanded state opens the sheet at the full height set above.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private val EXERCISE_OBJECT = "EXERCISE_OBJECT"
    }
}
