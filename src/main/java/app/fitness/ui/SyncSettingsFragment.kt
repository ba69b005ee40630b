/*
 * Bottom sheet for the health-sync setting. onAttach takes the host as listener, onCreate sets the
 * style and preference store, and onCreateView builds the binding from four required views.
 * onViewCreated then sets the switch from the stored SYNC_GOOGLE_FIT value before wiring the click
 * and toggle listeners. These steps must run in that order, since each reads what the previous one
 * set.
 */
package app.fitness.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talnotec.loseweight.kickboxing.databinding.FragmentSyncSettingsBinding
import listeners.FitnessCallback
import settings.SettingsStore
import app.ui.toggle.CheckChangeListener

class SyncSettingsFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    var listener: FitnessHost? = null
    lateinit var binding: FragmentSyncSettingsBinding
    lateinit var myPreference: SettingsStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FitnessCallback and also be a FitnessHost, or the cast below
        // throws.
        if (context is FitnessCallback) {
            listener = context as FitnessHost
        } else {
            throw RuntimeException("$context must implement FitnessCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017451)
        // Built here because requireContext needs the fragment attached.
        myPreference = SettingsStore(requireContext())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558583, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 2131362210
        // Each lookup sets id first, so the error names the first missing view; the third is
        // checked but not bound.
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362210)
        if (image != null) {
            val layout = view as ConstraintLayout
            id = 2131362705
            val syncSwitch = ViewBindings.findChildViewById<Switch>(view, 2131362705)
            if (syncSwitch != null) {
                id = 2131362795
                if (ViewBindings.findChildViewById<TextView>(view, 2131362795) != null) {
                    id = 2131362797
                    val text = ViewBindings.findChildViewById<TextView>(view, 2131362797)
                    if (text != null) {
                        binding = FragmentSyncSettingsBinding(layout, image, syncSwitch, text)
                        return binding.root as ConstraintLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Setting isChecked before attaching the change listener keeps the restored state from firing
     * that listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.first as ImageView).setOnClickListener(SyncClickListener(this, 0))
        (binding.syncSwitch as Switch).isChecked =
            (myPreference.sharedPreferences as SharedPreferences).getBoolean("SYNC_GOOGLE_FIT", false)
        (binding.syncSwitch as Switch).setOnCheckedChangeListener(CheckChangeListener(this, 2))
        (binding.third as TextView).setOnClickListener(SyncClickListener(this, 1))
    }

    override fun onDetach() {
        // Dropping the host reference stops the fragment from holding the activity after
        // detaching.
        super.onDetach()
        listener = null
    }
}
