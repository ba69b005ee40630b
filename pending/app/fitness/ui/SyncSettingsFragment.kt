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
import app.data.AppHelper
import settings.SettingsStore
import app.ui.toggle.CheckChangeListener
import app.user.UserUpdateCallback

class SyncSettingsFragment : I4.j() {

    var listener: FitnessHost? = null
    lateinit var binding: AppHelper
    lateinit var myPreference: SettingsStore

    override fun L(context: Context) {
        super.L(context)
        // The host is checked against one type but cast to another, so a host must be both or the
        // cast fails.
        if (context is UserUpdateCallback) {
            listener = context as FitnessHost
        } else {
            throw RuntimeException("$context must implement UserUpdateCallback")
        }
    }

    override fun M(savedInstanceState: Bundle?) {
        super.M(savedInstanceState)
        // The theme is applied before creating the store so the style is set up before any views
        // exist.
        r0(2132017451)
        myPreference = SettingsStore(v())

    }

    override fun N(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = w().inflate(2131558583, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 2131362210
        val image = T8.n_2.y<ImageView>(view, 2131362210)
        if (image != null) {
            val layout = view as ConstraintLayout
            id = 2131362705
            val syncSwitch = T8.n_2.y<Switch>(view, 2131362705)
            if (syncSwitch != null) {
                id = 2131362795
                // This text view is required but not stored in the binding.
                if (T8.n_2.y<TextView>(view, 2131362795) != null) {
                    id = 2131362797
                    val text = T8.n_2.y<TextView>(view, 2131362797)
                    if (text != null) {
                        binding = AppHelper(layout, image, syncSwitch, text, 7)
                        return binding.root as ConstraintLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun Y(savedInstanceState: Bundle?, view: View) {
        (binding.first as ImageView).setOnClickListener(SyncClickListener(this, 0))
        (binding.second as Switch).isChecked =
            (myPreference.sharedPreferences as SharedPreferences).getBoolean("SYNC_GOOGLE_FIT", false)
        (binding.second as Switch).setOnCheckedChangeListener(CheckChangeListener(this, 2))
        (binding.third as TextView).setOnClickListener(SyncClickListener(this, 1))
    }

    override fun Q() {
        super.Q()
        // Drops the host reference on detach so the fragment does not keep the activity alive.
        listener = null
    }
}
