/*
 * Builds the app's settings screen from a preference XML resource and sends taps on keyed rows
 * through one click handler, which opens rating, sharing, email, text-to-speech, Health Connect
 * sync, policy and backup flows. Theme and language changes arrive through the shared-preference
 * listener, which is registered in onResume and removed in onPause, so it reacts only while the
 * screen is in the foreground. The host activity must implement FragmentInteractionListener and is
 * cast to FitnessActivity to reach its fragment manager and health view model. The last backup
 * time is kept in a SettingsStore under BACKUP_TIME and shown on a CustomPreference row, which
 * updateBackupState refreshes after login or logout.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.settings

import ads.AdStateManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.PolicyActivity
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.customui.CustomPreference
import app.dialog.LoginDialogFragment
import app.dialog.PreRatingDialog
import app.dialog.UserUpdateFragment
import app.fitness.ui.SyncSettingsFragment
import fitness.FragmentInteractionListener
import locale.LocaleHelper
import settings.SettingsStore
import ui.BackupClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SettingFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onAttach and cleared in onDetach, so a non-null value means the fragment is attached;
     * branches check it before casting to FitnessActivity.
     */
    var interactionListener: FragmentInteractionListener? = null
    /**
     * Created on first need and reused; the isAdded check stops the same instance from being shown
     * twice.
     */
    var loginDialog: LoginDialogFragment? = null
    var logoutDialog: UserUpdateFragment? = null
    /**
     * Day/month/four-digit-year with 24-hour time in the device locale, used only for the
     * last-backup summary.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    /**
     * Assigned in onCreatePreferences; any backup code that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backupPrefs: SettingsStore
    /**
     * Taken from the BACK_UP row and cast to CustomPreference, so the XML must declare that type
     * there or a ClassCastException follows.
     */
    lateinit var backupPreference: CustomPreference

    var backupRunning = false

    /**
     * Throws at once when the host lacks the listener interface, so later code can rely on the
     * listener whenever the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            interactionListener = context
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    /**
     * Unregistering here pairs with the registration in onResume, so no change callbacks reach a
     * paused fragment.
     */
    override fun onPause() {
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Dispatches on the row key; every path, including the early exits in SYNC_FIT, returns false,
     * so the click is never reported as consumed.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            "ST_RATE" -> {
                if (interactionListener != null) {
                    // The cast throws if the listener is some other activity type, because
                    // FitnessActivity is assumed to be the host.
                    PreRatingDialog().show(
                        (interactionListener as FitnessActivity).supportFragmentManager,
                        "rate"
                    )
                }
            }
            "ST_SHARE" -> {
                // Sets skipNextAd on the shared AdStateManager before leaving the app, as every
                // branch that launches an outside screen does.
                AdStateManager.getInstance().skipNextAd = true
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    // Built from the running package name, so the shared link follows whatever
                    // package is installed.
                    val shareBody = "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(sharingIntent, "Share via"))
                } catch (e: Exception) {
                    // A failed launch is only logged and the screen stays as it was.
                    e.printStackTrace()
                }
            }
            "ST_FEEDBACK" -> {
                AdStateManager.getInstance().skipNextAd = true
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto: support@app.example")
                intent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Height Increase")
                intent.putExtra(Intent.EXTRA_TEXT, "")
               startActivity(Intent.createChooser(intent, "Send Email"))
            }
            "TTS_ENGINE" -> {
                AdStateManager.getInstance().skipNextAd = true

                try {
                    val ttsIntent = Intent()
                    // Opens the system text-to-speech settings by action string; devices without
                    // that screen throw, which is caught and logged.
                    ttsIntent.action = "com.android.settings.TTS_SETTINGS"
                    ttsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(ttsIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "SYNC_FIT" ->{
                // The row is also hidden below Android 8.0 in onCreatePreferences; this return
                // guards any click that still arrives.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return false
                }

                AdStateManager.getInstance().skipNextAd = true
                // androidx toggles a SwitchPreference in its own click handling before calling
                // this listener, so inverting isChecked here reverts that toggle.
                val syncPref = findPreference<Preference>("SYNC_FIT") as SwitchPreference
                // The sync dialog opens on every tap, whatever state the switch holds.
                SyncSettingsFragment().show(requireActivity().supportFragmentManager, "health_connect")
                if (syncPref.isChecked) {
                    syncPref.isChecked = false

                    return  false
                }else{
                    syncPref.isChecked = true
                }
            }
            "TTS_INSTALL_VOICE" -> {
                AdStateManager.getInstance().skipNextAd = true

                val installVoice = Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
                installVoice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Restricting the intent to one engine package means the activity is missing when
                // that engine is not installed; the ActivityNotFoundException is caught and
                // logged.
                installVoice.setPackage("com.google.android.tts")
                try {
                    startActivity(installVoice)

                } catch (ece: ActivityNotFoundException) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for $installVoice)")
                }
            }
            "PRIVACY_POLICY" -> {
                AdStateManager.getInstance().skipNextAd = true
                startActivity(Intent(requireActivity(), PolicyActivity::class.java))
            }
            "BACK_UP" -> {
                // Signed-out users get the login dialog; signed-in users run the backup below.
                val currUser = FirebaseAuth.getInstance().currentUser

                if (currUser == null) {
                    if (loginDialog == null) {
                        loginDialog = LoginDialogFragment()
                    }
                    if (!loginDialog!!.isAdded) {
                        loginDialog!!.show(
                            parentFragmentManager,
                            "log_in"
                        )
                    }
                } else {
                    // backupRunning is set while the uploads are being started here and cleared
                    // once they have been started, so a later tap runs a new backup.
                    if (!backupRunning) {
                        backupRunning = true

                        // commit writes synchronously, so the summary built next reads the
                        // timestamp just stored.
                        val editor = backupPrefs.editor as SharedPreferences.Editor
                        val currentTimeMillis = Calendar.getInstance().getTimeInMillis()
                        editor.putLong("BACKUP_TIME", currentTimeMillis)
                        editor.commit()
                        backupPreference.summary = java.lang.String.format(getString(R.string.last_backup_format), dateFormat.format((backupPrefs.preferences as SharedPreferences).getLong("BACKUP_TIME", 0L)))
                        backupPreference.setAvatar(currUser.photoUrl)

                        val listener = interactionListener
                        if (listener != null) {
                            val activity = listener as FitnessActivity

                            val currentUser = FirebaseAuth.getInstance().currentUser
                            // Uploads happen only when remote config enable_sync is true; the
                            // timestamp and summary above are updated either way.
                            if (currentUser != null && FirebaseRemoteConfig.getInstance().getBoolean("enable_sync")) {
                                val uid = currentUser.uid

                                val db = FirebaseDatabase.getInstance()
                                val programRef = db.reference.child(uid).child("programs")
                                val dietRef = db.reference.child(uid).child("diet")
                                // Every entry of the activity's default preferences is scanned and
                                // picked by key prefix.
                                val prefs = PreferenceManager.getDefaultSharedPreferences(activity).all

                                for ((key, value) in prefs) {

                                    // Program progress
                                    if (key.startsWith("PLAN_PROGRESS_")) {

                                        // The suffix must parse as Int, for example
                                        // PLAN_PROGRESS_879 gives 879; a non-numeric suffix throws
                                        // NumberFormatException, and a non-Int value throws
                                        // ClassCastException.
                                        val workoutId = key.replace("PLAN_PROGRESS_", "").toInt()
                                        val progress = value as Int

                                        // Only the listed ids are written, so PLAN_PROGRESS_879
                                        // sets <uid>/programs/879 to its progress, while any other
                                        // id is skipped.
                                        when (workoutId) {
                                            1, 1178, 879, 880, 881, 882 -> {
                                                programRef
                                                    .child(workoutId.toString())
                                                    .setValue(progress)
                                                    .addOnSuccessListener { }
                                                    .addOnFailureListener { }
                                            }
                                        }
                                    }

                                    // Diet
                                    if (key.startsWith("IS_DONE_DIET")) {

                                        // For example, IS_DONE_DIET12 writes its Boolean to
                                        // <uid>/diet/12; the same parse and cast rules apply as
                                        // for program progress.
                                        val recipeId = key.replace("IS_DONE_DIET", "").toInt()
                                        val isDone = value as Boolean

                                        dietRef
                                            .child(recipeId.toString())
                                            .setValue(isDone)
                                            .addOnSuccessListener { }
                                            .addOnFailureListener { }
                                    }
                                }

                                val historyRef = db.reference
                                    .child(uid)
                                    .child("history")

                                // The activity is the lifecycle owner, so each emission of the
                                // history LiveData overwrites <uid>/history with the full list for
                                // as long as the activity lives, not just once.
                                activity
                                    .healthViewModel!!
                                    .repository
                                    .historyDao
                                    .getAllHistoryItem()
                                    .observe(activity) { historyList ->
                                        historyRef.setValue(historyList)
                                    }
                            }
                        }
                        // The Firebase writes are asynchronous, so this flag is cleared once they
                        // are queued, before they finish.
                        backupRunning = false
                    }
                    else {
                        // Reached only when a tap comes in while backupRunning is still true.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.in_progress_processing
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        return false
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the Preferences from the XML file
        setPreferencesFromResource(R.xml.settings_preference, rootKey)
        // The saved language is applied after the XML is inflated.
        LocaleHelper.applyLanguage(requireContext())

        // Created before any backup row code below reads it.
        backupPrefs = SettingsStore(requireContext())

        // Every keyed row shares this fragment as its click listener, and onPreferenceClick tells
        // them apart by key.
        findPreference<Preference>("ST_RATE")!!.onPreferenceClickListener = this
        findPreference<Preference>("ST_FEEDBACK")!!.onPreferenceClickListener = this
        findPreference<Preference>("ST_SHARE")!!.onPreferenceClickListener = this
        findPreference<Preference>("TTS_ENGINE")!!.onPreferenceClickListener = this
       findPreference<Preference>("SYNC_FIT")!!.onPreferenceClickListener = this
        findPreference<Preference>("PRIVACY_POLICY")!!.onPreferenceClickListener = this
        findPreference<Preference>("TTS_INSTALL_VOICE")!!.onPreferenceClickListener = this

        // Hide SYNC_FIT below Android 8.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val syncPref = findPreference<Preference>("SYNC_FIT")
            syncPref!!.isVisible = false
        }

        findPreference<Preference>("BACK_UP")!!.onPreferenceClickListener = this

        findPreference<Preference>("VERSION_APP")!!.title = "Version App: 3.48"

        backupPreference = findPreference<Preference>("BACK_UP") as CustomPreference


        // A result of 0 is ConnectionResult.SUCCESS; the backup row shows only when Play services
        // are usable and enable_sync is on.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                requireContext()
            ) == 0 && FirebaseRemoteConfig.getInstance().getBoolean("enable_sync")
        ) {

            backupPreference.isVisible = true

            val currUser = FirebaseAuth.getInstance().currentUser

            if (currUser != null) {
                backupPreference.title = currUser.displayName
                backupPreference.setAvatar(currUser.photoUrl)
                // A stored value of 0, the default, means no backup time has been recorded, so the
                // summary from the XML is kept.
                if ((backupPrefs.preferences as SharedPreferences).getLong("BACKUP_TIME", 0L) > 0)
                    backupPreference.summary = java.lang.String.format(getString(R.string.last_backup_format), dateFormat.format((backupPrefs.preferences as SharedPreferences).getLong("BACKUP_TIME", 0L)))
            }

            // Built with the current user, which may be null, and 0; updateBackupState rebuilds it
            // with 1.
            backupPreference.actionListener = BackupClickListener(this, currUser, 0)
        } else {
            backupPreference.isVisible = false
        }

    }

    /**
     * key can be null, in which case neither branch matches and nothing happens.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "THEME" -> {
                val p = findPreference<Preference>("THEME") as ListPreference

                // "dark" and "light" force a mode; any other value, including null, follows the
                // system setting.
                when (p.value) {

                    "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

                    "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }

            }

            "ST_LANGUAGE" -> {
                if (interactionListener != null) {
                    // NEW_TASK together with CLEAR_TASK restarts FitnessActivity in a fresh task
                    // and drops the old back stack, so every screen is rebuilt with the new
                    // language.
                    val intent = Intent(interactionListener as FitnessActivity, FitnessActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    (interactionListener as FitnessActivity).startActivity(intent)
                }
            }
        }
    }

   /**
    * Shows the reusable logout dialog, then refreshes the row at once with whatever user
    * FirebaseAuth reports, without waiting for the dialog to finish.
    */
   fun showLogoutDialog(){
        if(logoutDialog == null) logoutDialog = UserUpdateFragment()
        if(!logoutDialog!!.isAdded)
            logoutDialog!!.show(
                parentFragmentManager,
                "logout"
            )

        updateBackupState(FirebaseAuth.getInstance().currentUser)
  }

    /**
     * A non-null user stamps a fresh BACKUP_TIME and shows it, just as the backup click does; a
     * null user resets the title and summary from resources and clears the avatar.
     */
    fun updateBackupState(user: FirebaseUser?){
        if (user != null) {
            backupPreference.title = user.displayName
            val editor = backupPrefs.editor as SharedPreferences.Editor
            val currentTimeMillis = Calendar.getInstance().getTimeInMillis()
            editor.putLong("BACKUP_TIME", currentTimeMillis)
            editor.commit()
            backupPreference.summary = java.lang.String.format(getString(R.string.last_backup_format), dateFormat.format((backupPrefs.preferences as SharedPreferences).getLong("BACKUP_TIME", 0L)))
            backupPreference.setAvatar(user.photoUrl)
        } else {
            backupPreference.title = getString(2131951971)
            backupPreference.summary = getString(2131951974)
            backupPreference.clearAvatar()
        }
        // Rebuilt on every call so the listener holds the user passed in here, together with 1.
        backupPreference.actionListener = BackupClickListener(this, user, 1)
    }
}
