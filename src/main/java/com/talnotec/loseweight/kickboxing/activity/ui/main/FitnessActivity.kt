/*
 * Hosts the drawer-navigation screen and ties together Health Connect sync, daily reminder alarms,
 * in-app billing, Firebase restore and the premium and rating prompts. onCreate builds the toolbar
 * and drawer navigation, counts launches in SettingsStore, starts Firebase listeners for a
 * signed-in user, logs a screen view, then either requests notification permission or schedules
 * the reminder alarm. The sync flag lives in SettingsStore and is mirrored into the
 * SyncSettingsFragment switch and the SettingFragment "SYNC_FIT" preference by enableSyncSwitch
 * and disableSyncSwitch. syncHealthPermissions checks the granted Health Connect permissions and
 * relaunches the request, whose result calls it again. myDB is assigned in onCreate, so every
 * later callback depends on onCreate having reached that point.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity
import com.talnotec.loseweight.kickboxing.activity.ui.settings.SettingFragment
import com.talnotec.loseweight.kickboxing.databinding.ActivityFitnessBinding
import com.talnotec.loseweight.kickboxing.model.CategoryObject
import com.talnotec.loseweight.kickboxing.receiver.AlarmReceiver
import app.premium.PremiumViewModel
import app.fitness.ui.ProgramsRestoreListener
import app.dialog.PreRatingDialog
import fitness.FragmentInteractionListener
import app.fitness.ui.SyncSettingsFragment
import viewmodel.HealthViewModel
import app.fitness.ui.ActivityResultCallback
import app.fitness.ui.FitnessHost
import listeners.FitnessCallback
import callback.UserUpdateCallback
import locale.LocaleHelper
import settings.SettingsStore
import app.fitness.ui.CallbackAction
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Acts as host and callback target for its fragments and Firebase listeners, which receive this
 * activity directly.
 */
class FitnessActivity : AppCompatActivity(), FitnessHost, FitnessCallback, FragmentInteractionListener, UserUpdateCallback {
    private lateinit var mAppBarConfiguration: AppBarConfiguration
    lateinit var category: CategoryObject

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myDB: SettingsStore
    lateinit var healthViewModel: HealthViewModel
    /**
     * Set in onCreate and dereferenced with !! in onOptionsItemSelected.
     */
    private var billingViewModel: PremiumViewModel? = null

    /**
     * Both read permissions must be granted, because syncHealthPermissions compares them against
     * the granted set with containsAll.
     */
    internal val requiredHealthPermissions by lazy {
            setOf(
                HealthPermission.getReadPermission(StepsRecord::class),
                HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
            )
    }

    /**
     * Registered during construction, before the activity starts, as registerForActivityResult
     * requires; below API 26 the launcher is null.
     */
    private val healthConnectLauncher =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val contract = PermissionController.createRequestPermissionResultContract()
            // The returned result is ignored; the granted set is queried again instead.
            registerForActivityResult(contract) { _ ->
                // Re-read the granted permissions once the request returns
                lifecycleScope.launch {
                    val hc = HealthConnectClient.getOrCreate(this@FitnessActivity)

                    // Either turns sync on or, if a permission is still missing, launches the
                    // request again.
                    syncHealthPermissions(hc)
                }
            }
        } else null
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /* ------------------------------------------------------------------ */
    /* Sync permission flow                                               */
    /* ------------------------------------------------------------------ */
    internal suspend fun syncHealthPermissions(
        client: HealthConnectClient
    ) {
        // Health Connect needs API 26, so nothing is requested on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.w("HAHA", "Health Connect not supported on this Android version")
            return
        }
        try {
            val granted = client.permissionController.getGrantedPermissions()
            Log.d("HAHA"," var" + granted)
            // For example, if only the steps permission is granted, containsAll is false and the
            // request is launched for both.
            if (granted.containsAll(requiredHealthPermissions)) {
                myDB.setSyncEnabled(true)
                enableSyncSwitch()
            } else {
                // The safe call covers the null launcher, which only exists below the version
                // guard above.
                healthConnectLauncher?.launch(requiredHealthPermissions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Persists the flag before touching any UI, so the stored state is set even if the view
     * updates below fail.
     */
    internal fun enableSyncSwitch() {
        Toast.makeText(this,  getString(R.string.txt_sync_enable), Toast.LENGTH_SHORT).show()
        myDB.setSyncEnabled(true)
        try {
            // If the current navigation fragment is not a SettingFragment, the nullable cast on
            // the next line throws, and the catch skips both UI updates.
            val nav = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            val settingFragment = nav!!.childFragmentManager.primaryNavigationFragment as SettingFragment?
            val fragment = supportFragmentManager.findFragmentByTag("health_connect") as SyncSettingsFragment?
            fragment?.let {
                Log.d("HAHA","updateValue" + true)

                it.binding.syncSwitch.isChecked = true
            }
            if (settingFragment != null) {
                // The !! throws if the preference key is absent; that exception is caught below.
                settingFragment.findPreference<androidx.preference.SwitchPreference>("SYNC_FIT")!!.isChecked = true
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Same steps as enableSyncSwitch, with the flag and both switches set to false.
     */
    internal fun disableSyncSwitch() {
        Toast.makeText(this, getString(R.string.txt_sync_disable), Toast.LENGTH_SHORT).show()

        myDB.setSyncEnabled(false)
        try {
            val nav = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            val settingFragment = nav!!.childFragmentManager.primaryNavigationFragment as SettingFragment?
            val fragment = supportFragmentManager.findFragmentByTag("health_connect") as SyncSettingsFragment?
            fragment?.let {
                Log.d("HAHA","updateValue" + false)
                it.binding.syncSwitch.isChecked = false
            }
            if (settingFragment != null) {
                settingFragment.findPreference<androidx.preference.SwitchPreference>("SYNC_FIT")!!.isChecked = false
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding supplies the content view, but the views below are looked up with
        // findViewById.
        val binding = ActivityFitnessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar?>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        val drawerLayout: DrawerLayout? = findViewById<DrawerLayout?>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        val menu = navigationView.menu
        val premiumItem = menu.findItem(R.id.nav_premium)
        val text = "${getString(R.string.remove_ad)} (Ad)"
        premiumItem.title = text
        // These destinations show the drawer icon instead of an Up arrow.
        val topLevelDestinationIds = HashSet<Int>()
        topLevelDestinationIds.addAll(
            setOf(
                R.id.nav_home,
                R.id.nav_reportBaseFitFrag,
                R.id.nav_setting,
                R.id.nav_workout,
                R.id.nav_reportFragment
            )
        )

        // The fallback returning false lets onSupportNavigateUp fall through to super when the
        // controller cannot navigate up.
        val config = AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }.build()
        mAppBarConfiguration = config
        val navController = Navigation.findNavController(this, R.id.nav_host)
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration)
        NavigationUI.setupWithNavController(navigationView, navController)

        // Every later read of myDB in this class relies on this assignment.
        val db = SettingsStore.getInstance(this)
        myDB = db

        val count = myDB.prefs.getInt("OPEN_COUNT", 0)
        val editor = myDB.editor
        editor.putInt("OPEN_COUNT", count + 1)
        // commit writes synchronously, so the read below sees the incremented count.
        editor.commit()
        // The flag lives in the companion, so recreating the activity in the same process does not
        // show the prompt again.
        if (firstOpenInSession) {
            firstOpenInSession = false
            val totalCount = myDB.prefs.getInt("OPEN_COUNT", 0)
            // Counts 3, 6 and 9 open PremiumActivity for non-premium users; counts 4 and 5 do not.
            if (totalCount > 2 && totalCount % 3 == 0) {
                if (!myDB.isPremium) {
                    startActivity(Intent(this, PremiumActivity::class.java))
                }
            }
        }

        // The view model obtained here also provides the billing client used by the remove-ads
        // menu item.
        billingViewModel = ViewModelProvider(this).get<PremiumViewModel>(PremiumViewModel::class.java)
        billingViewModel!!.billingLiveData.observe(this) { s: String ->
            when (s) {
                "PREMIUM_STATUS_VALID" -> {
                }
                "PREMIUM_STATUS_INVALID" -> {

                }
                }

            false
        }
        Log.d("FitnessActivity","load banner navigation")
        // Check session
        val auth = FirebaseAuth.getInstance()
        // Remote data is restored only when a Firebase user is signed in.
        if (auth.currentUser != null) {
            val user = auth.currentUser
            val uid = user!!.getUid()

            loadUserData(uid)
        }

        val params = Bundle()
        params.putString(
            FirebaseAnalytics.Param.SCREEN_NAME, this.getLocalClassName()
        )
        params.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            FitnessActivity::class.java.getName()
        )
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        // The bundle is cleared only after logEvent has been given its values.
        params.clear()

        healthViewModel = ViewModelProvider(this).get<HealthViewModel>(HealthViewModel::class.java)

        // On Android 13+ without notification permission, this returns early and the reminder
        // setup below is skipped; onRequestPermissionsResult schedules the alarm if the user
        // grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            return
        }

        // The flag defaults to true, so the alarm is scheduled once on the first launch that has
        // permission, then the flag is cleared.
        if (myDB.prefs.getBoolean("FIRST_REMIND", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
                return
            }
            val edit = myDB.editor
            edit.putBoolean("FIRST_REMIND", false)
            edit.commit()
            // Cancelling first keeps a second alarm from being added when one is already set.
            AlarmReceiver.cancelAlarm(this)
            // Falls back to "20:00" when no reminder time is stored.
            val timeRemind = myDB.prefs.getString("TIME_REMIND_DAILY", "20:00")
            AlarmReceiver.setAlarm(this, timeRemind)
        }
    }

    /**
     * Runs before onCreate, so it reads default SharedPreferences directly instead of going
     * through myDB.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(newBase)
        var language = sharedPreference.getString("ST_LANGUAGE", "")
        // "" or "en" (length 2 or less) falls back to the device language; "en_US" becomes "en".
        if (language!!.isEmpty() || language.length <= 2) {
            language = Locale.getDefault().language
        } else {
            language = language.substring(0, 2)
        }
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, language))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.fitness, menu)
        myDB
        // The remove-ads item is visible only while ads are enabled.
        if (myDB.isAdsEnabled) {
            menu.findItem(R.id.remove_ads).isVisible = true
        } else {
            menu.findItem(R.id.remove_ads).isVisible = false
        }

        return true
    }

    /**
     * Both custom items consume the event; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val viewId = item.itemId
        if (viewId == R.id.nav_premium_custom) {
            val intent = Intent(this, PremiumActivity::class.java)
            startActivity(intent)
            return true
        }
        if (viewId == R.id.remove_ads) {
            val billingClient = billingViewModel!!.billingClient
            // If the billing client is missing or not connected, a toast is shown and no purchase
            // flow starts.
            if (billingClient == null || !billingClient.isReady) {
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show()
                return true
            } else {
                billingViewModel!!.launchBillingFlow(this, "hazard.remove.ads")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host)
        // NavigationUI opens the drawer at top-level destinations and pops the back stack
        // elsewhere.
        return NavigationUI.navigateUp(navController,mAppBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification request made in onCreate uses code 101, so grantResults[0] is that
        // permission.
        if (requestCode == 101) {
            if ((grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                AlarmReceiver.cancelAlarm(this)
                val timeRemind = myDB!!.prefs.getString("TIME_REMIND_DAILY", "20:00")
                AlarmReceiver.setAlarm(this, timeRemind)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result turns sync on; any other result stores false and unchecks only the
        // settings preference, with no toast and no SyncSettingsFragment update.
        if (requestCode == 1211) {
            if (resultCode == RESULT_OK) {
                enableSyncSwitch()
            } else {

                myDB.setSyncEnabled(false)
                try {
                    val nav = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
                    val settingFragment = nav!!.childFragmentManager.primaryNavigationFragment as SettingFragment?
                    if (settingFragment != null) {
                        settingFragment.findPreference<androidx.preference.SwitchPreference>("SYNC_FIT")!!.isChecked = false
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }


        // Code 1201 only shows a toast with the outcome.
        if (requestCode == 1201) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Logged!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Log in fail!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each path sits under the user's id; addValueEventListener keeps firing on every remote
     * change, not just once.
     */
    fun loadUserData(userId: String) {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val dbReference = firebaseDatabase.reference
        val db_danhsach = dbReference.child(userId).child("programs")
        val db_diet = dbReference.child(userId).child("diet")
        val db_history = dbReference.child(userId).child("history")
        db_danhsach.addValueEventListener(ProgramsRestoreListener(this))
        db_diet.addValueEventListener(CallbackAction(this, 1))
        db_history.addValueEventListener(ActivityResultCallback(this))

    }

    override fun onBackPressed() {
        // IS_SHOW_RATE defaults to false, so the dialog appears only after something else has set
        // it true and the app has been opened at least 10 times.
        if (myDB.prefs.getInt("OPEN_COUNT", 0) >= 10 && myDB.prefs.getBoolean("IS_SHOW_RATE",false)) {
            val editor = myDB.editor
            // Clearing the flag first means the next back press leaves normally.
            editor.putBoolean("IS_SHOW_RATE",false)
            editor.commit()
            val dialog = PreRatingDialog()
            dialog.show(supportFragmentManager, "Rate")
        } else {
            super.onBackPressed()
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Apply the original configuration to prevent resources from getting overridden
        overrideConfiguration?.let {
            // uiMode is saved before setTo overwrites the whole configuration, then restored, so
            // only the requested uiMode is taken from the override.
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    companion object {
        /**
         * Resets only when the process restarts.
         */
        private var firstOpenInSession = true
    }
}
