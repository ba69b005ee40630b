/*
 * Plays an exercise video in a full-screen dialog with the exercise name, the step's duration and
 * unit, a progress string, a close control and, when settings allow it, a banner ad.
 * onCreateDialog reads the Exercise, the progress text and the ExerciseStep from the arguments.
 * onCreateView builds the content through inflateLayout, and onViewCreated fills it. A
 * configuration change runs inflateLayout again on the same container and fills it again. The
 * player is released in onDestroy, and dismissal clears the paused flag in the activity's shared
 * WorkoutViewModel.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import binding.ExerciseVideoViews
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView
import model.Exercise
import com.talnotec.loseweight.kickboxing.model.ExerciseStep
import settings.SettingsStore
import androidx.fragment.app.DialogFragment
import app.ui.listeners.VideoPreparedListener
import app.ui.listeners.VideoPreparedWithFragmentListener
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.workout.listeners.WorkoutViewModel

open class ExerciseVideoDialogFragment : DialogFragment() {

    lateinit var views: ExerciseVideoViews
    /**
     * Stays null when the progress argument is absent, and the TextView then shows empty text.
     */
    var progress: String? = null
    lateinit var exercise: Exercise
    lateinit var action: ExerciseStep
    lateinit var settings: SettingsStore
    lateinit var viewModel: WorkoutViewModel
    /**
     * Built once in onViewCreated and reused after configuration changes.
     */
    lateinit var videoUri:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Read in onViewCreated and onConfigurationChanged to decide whether the banner ad is
        // requested.
        settings = SettingsStore.getInstance(requireContext())

        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = WorkoutViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java) as WorkoutViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val linearLayout = FrameLayout(requireActivity())
        // The FrameLayout stays the fragment's root view for its lifetime. inflateLayout places
        // the real layout inside it, and later configuration changes swap only that child.
        inflateLayout(linearLayout)

        return linearLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // The nullable cast tolerates a null child, but views is lateinit, so this throws if
        // inflateLayout never assigned it.
        val videoView = views.videoView as CustomVideoView?
        videoView?.releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(-1, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val id =requireContext().resources.getIdentifier("" + exercise.video, "raw", requireContext().packageName)
        videoUri = "android.resource://" + requireContext().packageName + "/" + id

        (views.videoView as CustomVideoView).setVideoURI(Uri.parse(videoUri))
        (views.videoView as CustomVideoView).setOnPreparedListener(VideoPreparedListener(7))
        (views.videoView as CustomVideoView).start()
        (views.titleView as TextView).setText(exercise.name)
        (views.detailView as TextView).setText("" + action.duration + exercise.unit)
        (views.progressView as TextView).text = progress
        (views.closeView as ImageView).setOnClickListener(DialogClickListener(this, 5))
        // Both flags must be true for an ad request. Otherwise the AdView stays in the layout with
        // nothing loaded.
        if (settings.isAdEnabled() && settings.isBannerEnabled()) {
            val builder = AdRequest.Builder()
            val adRequest = builder.build()
            (views.adView as AdView).loadAd(adRequest)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The super call is made first; this override then handles the change itself.
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        // view is the FrameLayout returned by onCreateView, so the new layout replaces the old one
        // inside it.
        inflateLayout(view as ViewGroup)
        (views.titleView as TextView).setText(exercise.name)
        (views.detailView as TextView).setText("x" + action.duration + exercise.unit)
        (views.progressView as TextView).text = progress
        (views.videoView as CustomVideoView).setVideoURI(Uri.parse(videoUri))
        (views.videoView as CustomVideoView).setOnPreparedListener(VideoPreparedWithFragmentListener(1, this))
        (views.videoView as CustomVideoView).start()
        (views.closeView as ImageView).setOnClickListener(DialogClickListener(this, 5))
        if (settings.isAdEnabled() && settings.isBannerEnabled()) {
            (views.adView as AdView).loadAd(AdRequest.Builder().build())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.setPaused(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, so it is called here,
        // before the dialog is returned.
        dialog.window!!.requestFeature(1)
        // The Exercise and the step are forced with !!, so a missing EXERCISE or action_object
        // entry throws here. A missing progress only leaves null.
        if (arguments != null) {
            exercise = arguments!!.getParcelable("EXERCISE")!!
            progress = arguments!!.getString("progress")
            action = arguments!!.getParcelable("action_object")!!
        }
        return dialog
    }

    fun inflateLayout(linearLayout: ViewGroup) {
        // Clearing first means repeated calls on the same container leave exactly one inflated
        // layout in it.
        linearLayout.removeAllViewsInLayout()
        // Inflating with a null parent returns the layout's own root. That root is attached only
        // after every required child has been found.
        val view = layoutInflater.inflate(R.layout.fragment_exercise_video_dialog, null, false)
        // id of the view reported when a required child is missing
        var missingId = 2131361882
        val adView = ViewBindings.findChildViewById(view, 2131361882) as AdView?
        if (adView != null) {
            // The LinearLayout and Guideline lookups neither update missingId nor gate the chain,
            // so their absence never throws.
            val layout = ViewBindings.findChildViewById(view, 2131361937) as LinearLayout?
            val guideline = ViewBindings.findChildViewById(view, 2131362189) as Guideline?
            missingId = 2131362265
            // missingId is set just before each required lookup, so when one returns null the
            // exception below names that child, the first absent one in this order.
            val closeImage = ViewBindings.findChildViewById(view, 2131362265) as ImageView?
            if (closeImage != null) {
                missingId = 2131362293
                // The ConstraintLayout must exist but is not kept in the views object.
                if ((ViewBindings.findChildViewById(view, 2131362293) as ConstraintLayout?) != null) {
                    missingId = 2131362838
                    val detailText = ViewBindings.findChildViewById(view, 2131362838) as TextView?
                    if (detailText != null) {
                        missingId = 2131362840
                        val titleText = ViewBindings.findChildViewById(view, 2131362840) as TextView?
                        if (titleText != null) {
                            missingId = 2131362951
                            val progressText = ViewBindings.findChildViewById(view, 2131362951) as TextView?
                            if (progressText != null) {
                                missingId = 2131362962
                                val videoView = ViewBindings.findChildViewById(view, 2131362962) as CustomVideoView?
                                if (videoView != null) {
                                    // views is assigned, and the layout attached, only when every
                                    // required child is present. Returning here skips the throw.
                                    views = ExerciseVideoViews(view, adView, closeImage, detailText, titleText, progressText, videoView)
                                    linearLayout.addView(view)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. getResourceName turns the recorded id
        // into a resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
