/*
 * Shows a stored weight and height in two edit fields and colours tab views to mark the selected
 * weight unit and height unit. onAttach requires the host context to implement WorkoutTickListener
 * and keeps it until onDestroy. onCreateView binds each child by hand, throws on the first missing
 * one, then fetches the activity's HealthViewModel. onViewCreated fills the fields from a
 * SettingsStore and attaches click handlers to the tabs and buttons.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talnotec.loseweight.kickboxing.R
import settings.SettingsStore
import androidx.fragment.app.DialogFragment
import viewmodel.HealthViewModel
import app.ui.listeners.WorkoutTickListener
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.ViewModelProvider
import views.DialogViews

open class RepsDialogFragment : DialogFragment() {

    lateinit var views: DialogViews
    lateinit var viewModel: HealthViewModel
    lateinit var settings: SettingsStore
    /**
     * Null before onAttach and again after onDestroy, so any reader must handle null.
     */
    @JvmField var listener: WorkoutTickListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that is not a WorkoutTickListener throws at once, so only such a
        // host can show this dialog.
        if (context is WorkoutTickListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment object across activity recreation. onDestroyView below acts only
        // while this flag is set.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no parent given, the layout's root layout attributes from the XML are not applied
        // at inflation.
        val view = layoutInflater.inflate(R.layout.fragment_custom_reps_dialog, null, false)
        // id of the view reported when a required child is missing
        var missingId = 2131361956
        // missingId is updated before each lookup. A null at any level skips to the throw at the
        // end, which names the first absent child in this order.
        val okButton = ViewBindings.findChildViewById(view, 2131361956) as Button?
        if (okButton != null) {
            missingId = 2131361960
            val cancelButton = ViewBindings.findChildViewById(view, 2131361960) as Button?
            if (cancelButton != null) {
                missingId = 2131362120
                val timeEdit = ViewBindings.findChildViewById(view, 2131362120) as EditText?
                if (timeEdit != null) {
                    missingId = 2131362131
                    val caloriesEdit = ViewBindings.findChildViewById(view, 2131362131) as EditText?
                    if (caloriesEdit != null) {
                        missingId = 2131362820
                        val cardioText = ViewBindings.findChildViewById(view, 2131362820) as TextView?
                        if (cardioText != null) {
                            missingId = 2131362852
                            val customText = ViewBindings.findChildViewById(view, 2131362852) as TextView?
                            if (customText != null) {
                                missingId = 2131362862
                                val strengText = ViewBindings.findChildViewById(view, 2131362862) as TextView?
                                if (strengText != null) {
                                    missingId = 2131362867
                                    val timeText = ViewBindings.findChildViewById(view, 2131362867) as TextView?
                                    if (timeText != null) {
                                        missingId = 2131362869
                                        val healthText = ViewBindings.findChildViewById(view, 2131362869) as TextView?
                                        if (healthText != null) {
                                            // The cast requires the layout root to be a
                                            // LinearLayout and throws ClassCastException
                                            // otherwise.
                                            val layout = view as LinearLayout
                                            val dialogViews = DialogViews()
                                            dialogViews.root = layout
                                            dialogViews.okView = okButton
                                            dialogViews.cancelView = cancelButton
                                            dialogViews.timeText = timeEdit
                                            dialogViews.caloriesText = caloriesEdit
                                            dialogViews.cardioView = cardioText
                                            dialogViews.customView = customText
                                            dialogViews.strengView = strengText
                                            dialogViews.timeView = timeText
                                            dialogViews.healthView = healthText
                                            views = dialogViews
                                            // The view model is fetched only after every view is
                                            // found, so a missing view also leaves viewModel
                                            // uninitialised. The key uses ViewModelProvider's
                                            // default format, so this is the activity's shared
                                            // HealthViewModel.
                                            val owner = requireActivity()
                                            val store = owner.viewModelStore
                                            val factory = owner.defaultViewModelProviderFactory
                                            val provider = ViewModelProvider(store, factory)
                                            val modelClass = HealthViewModel::class
                                            val className = modelClass.qualifiedName
                                                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                            viewModel = provider.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
                                            return views.root as LinearLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        if (dialog != null && retainInstance)
            dialog!!.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the host reference taken in onAttach. With retainInstance set, onDestroy runs
        // when the fragment is finally removed, not on each activity recreation.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(-1, -2)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fields and tab colours are set before any click listener is attached.
        updateViews()
        (views.cardioView as TextView).setOnClickListener(DialogClickListener(this, 4))
        (views.customView as TextView).setOnClickListener(DialogClickListener(this, 4))
        (views.healthView as TextView).setOnClickListener(DialogClickListener(this, 4))
        (views.strengView as TextView).setOnClickListener(DialogClickListener(this, 4))
        (views.timeView as TextView).setOnClickListener(DialogClickListener(this, 4))
        (views.cancelView as Button).setOnClickListener(DialogClickListener(this, 4))
        (views.okView as Button).setOnClickListener(DialogClickListener(this, 4))
    }

    fun updateViews(){
        // A new SettingsStore is created on every call and replaces the previous one; the other
        // dialogs use getInstance instead.
        settings = SettingsStore(requireActivity())

        // Exactly one of timeView and healthView gets colorPrimary: timeView when weight is kept
        // in kilograms, healthView otherwise. The weight field below shows the stored value
        // unchanged in that case and divided by 0.45359236 otherwise, so a stored 70 shows as
        // 154.3.
        if (settings.isWeightInKg()) {
            (views.timeView as TextView).setBackgroundResource(R.color.colorPrimary)
            (views.healthView as TextView).setBackgroundResource(R.color.view_recent)
        } else {
            (views.timeView as TextView).setBackgroundResource(R.color.view_recent)
            (views.healthView as TextView).setBackgroundResource(R.color.colorPrimary)
        }
        // Height units 0, 1 and 2 highlight cardioView, customView and strengView respectively;
        // any other value leaves all three backgrounds unchanged. The height field divides the
        // stored CURRENT_HEIGHT by 30.48 for unit 1, by 2.54 for unit 2 and by 1 otherwise, so the
        // default 175 shows as 5.7, 68.9 or 175.0. Replacing commas keeps a dot separator in comma
        // locales.
        when (settings.getHeightUnit()) {
            0 ->{
                (views.cardioView as TextView).setBackgroundResource(R.color.colorPrimary)
                (views.strengView as TextView).setBackgroundResource(R.color.view_recent)
                (views.customView as TextView).setBackgroundResource(R.color.view_recent)
            }
            1 ->{
                (views.cardioView as TextView).setBackgroundResource(R.color.view_recent)
                (views.strengView as TextView).setBackgroundResource(R.color.view_recent)
                (views.customView as TextView).setBackgroundResource(R.color.colorPrimary)
            }
            2 ->{
                (views.cardioView as TextView).setBackgroundResource(R.color.view_recent)
                (views.strengView as TextView).setBackgroundResource(R.color.colorPrimary)
                (views.customView as TextView).setBackgroundResource(R.color.view_recent)
            }
        }

        (views.caloriesText as EditText).setText(("%.1f".format(if (settings.isWeightInKg()) settings.getWeight() else settings.getWeight() / 0.45359236f)).replace(",", "."))
        (views.timeText as EditText).setText(("%.1f".format(settings.preferences.getFloat("CURRENT_HEIGHT", 175.0f) / when (settings.getHeightUnit()) { 1 -> 30.48f; 2 -> 2.54f; else -> 1f })).replace(",", "."))
    }


}
