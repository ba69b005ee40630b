/*
 * Runs the first-launch setup screen. attachBaseContext first applies the saved language. onCreate
 * then binds the layout, wires the pager to the tabs and a step label, and chooses a banner ad, a
 * native ad container or neither. That choice depends on connectivity, the user's ad settings and
 * remote flags. currentPage lets the back button step the pager backward before leaving the
 * screen. Setup ends through finishSetup, which shows a loaded interstitial first and otherwise
 * opens FitnessActivity directly.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup

import ads.AdsManager as InterstitialHelper
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import app.ui.ResultObserver as ActivityObserver
import app.ui.listeners.ClickDispatcher as ClickHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import com.talnotec.loseweight.kickboxing.customui.CustomViewPager
import com.talnotec.loseweight.kickboxing.databinding.SetupBinding
import config.RemoteConfigHelper as RemoteFlags
import locale.LocaleHelper
import settings.SettingsStore as AppHelper
import setup.SetupAction
import setup.SetupPagerAdapter
import viewmodel.SetupViewModel
import java.util.Locale

open class UserFirstSetupActivity : CompatActivity() {
    /**
     * Null until onCreate has found every required view. The other methods assume it is set and
     * use !!.
     */
    @JvmField
    var binding: SetupBinding? = null
    var viewModel: SetupViewModel? = null
    var pagerAdapter: SetupPagerAdapter? = null
    lateinit var userProfile: AppHelper

    /**
     * Kept in step with the pager by onBackPressed. At START_PAGE, back closes the activity
     * instead.
     */
    var currentPage = START_PAGE;

    final override fun onBackPressed() {
        // Decrements first and then moves the pager, so page 2 goes to page 1 and page 0 falls
        // through to the default back behavior.
        if (currentPage > 0) {
            (binding!!.viewPager as CustomViewPager).currentItem = --currentPage
        } else
            super.onBackPressed()
    }

    /**
     * Repeats the connectivity, ad-setting and banner flag checks, so a failing condition hides
     * the banner view instead of loading it.
     */
    fun loadBannerAd() {
        val isConnected =
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true;

        //internet
        if (isConnected && userProfile!!.isAdsEnabled() && userProfile!!.isAdsAllowed() && RemoteFlags.getInstance().getBoolean("banner_step")) {
            (binding!!.adView as AdView).loadAd(AdRequest.Builder().build())
            (binding!!.adView as AdView).setAdListener(AdLoadListener(this, 6))
        } else {
            (binding!!.adView as AdView).visibility = View.GONE
        }
    }

    public final override fun attachBaseContext(newBase: Context?) {
        val savedLanguage = PreferenceManager.getDefaultSharedPreferences(newBase!!).getString("ST_LANGUAGE", "")
        // Only the first two characters of a longer saved value are used; for example, "en_US"
        // gives "en". An empty value falls back to the device language.
        val locale = if (savedLanguage!!.isNotEmpty() && savedLanguage!!.length > 2)
            savedLanguage!!.substring(0, 2)
        else
            Locale.getDefault().language

        // The context given to super is the one LocaleHelper returns for that language, so this
        // activity's resources follow it.
        super.attachBaseContext(LocaleHelper.wrap(newBase, locale))

    }

    public final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558464, null, false)
        // Updated before each lookup, so the exception at the end names the first view that was
        // not found.
        var missingId = 2131361882
        val adView = ViewBindings.findChildViewById<View>(view, 2131361882) as AdView?
        if (adView != null) {
            missingId = 2131361952
            val nextButton = ViewBindings.findChildViewById<View>(view, 2131361952) as Button?
            if (nextButton != null) {
                missingId = 2131362289
                val nativeContainer = ViewBindings.findChildViewById<View>(view, 2131362289) as FrameLayout?
                if (nativeContainer != null) {
                    missingId = 2131362318
                    // This view must exist but is not kept in the binding.
                    if ((ViewBindings.findChildViewById<View>(view, 2131362318) as LinearLayout?) != null) {
                        missingId = 2131362510
                        val tabLayout = ViewBindings.findChildViewById<View>(view, 2131362510) as TabLayout?
                        if (tabLayout != null) {
                            missingId = 2131362790
                            val stepText = ViewBindings.findChildViewById<View>(view, 2131362790) as TextView?
                            if (stepText != null) {
                                missingId = 2131362974
                                val viewPager = ViewBindings.findChildViewById<View>(view, 2131362974) as CustomViewPager?
                                if (viewPager != null) {
                                    val root = view as RelativeLayout
                                    binding = SetupBinding(root, adView, nextButton, nativeContainer, tabLayout, stepText, viewPager)
                                    setContentView(root);

                                    userProfile = AppHelper(this);

                                    // The activity's default provider, so the setup pages
                                    // share this SetupViewModel instance.
                                    viewModel = ViewModelProvider(this).get(SetupViewModel::class.java)

                                    pagerAdapter = SetupPagerAdapter(supportFragmentManager)
                                    (binding!!.stepText as TextView).text = "${getString(2131952275)} ${currentPage + 1}/5"

                                    (binding!!.viewPager as CustomViewPager).setAdapter(pagerAdapter)
                                    (binding!!.tabLayout as TabLayout).setupWithViewPager(binding!!.viewPager as CustomViewPager)

                                    // Ads are considered only when a network is connected and the
                                    // user has ads enabled and allowed.
                                    val isConnected =
                                        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true;

                                    //internet
                                    if (isConnected && userProfile!!.isAdsEnabled() && userProfile!!.isAdsAllowed()) {
                                        // The banner flag takes precedence over the native flag.
                                        // If neither is set, both ad areas are hidden.
                                        if (RemoteFlags.getInstance().getBoolean("banner_step")) {
                                            (binding!!.adView as AdView).visibility = View.VISIBLE;
                                            (binding!!.nativeContainer as FrameLayout).visibility = View.GONE;
                                            loadBannerAd();
                                        } else if (RemoteFlags.getInstance().getBoolean("native_step")) {
                                            (binding!!.adView as AdView).visibility = View.GONE;
                                            (binding!!.nativeContainer as FrameLayout).visibility = View.VISIBLE;
                                            ((applicationContext as FitnessApplication).subscriptionViewModel.adState as MutableLiveData<Any?>).observe(
                                                this,
                                                ActivityObserver(this, 7)
                                            )
                                        } else {
                                            (binding!!.adView as AdView).visibility = View.GONE;
                                            (binding!!.nativeContainer as FrameLayout).visibility = View.GONE;
                                        }

                                    } else {
                                        (binding!!.nativeContainer as FrameLayout).visibility = View.GONE;
                                    }

                                    (binding!!.nextButton as Button).setOnClickListener(
                                        ClickHandler(
                                            this,
                                            14
                                        )
                                    )
                                    // Leaves before the throw below, which is reached only when a
                                    // lookup returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. For this one, setup finishes whether the permission was
        // granted or denied; only the log line differs.
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("UserFirstSetupActivity", "onRequestPermissionsResult PERMISSION_GRANTED")
                finishSetup()
            }else {
                finishSetup()
                Log.d("UserFirstSetupActivity", "onRequestPermissionsResult PERMISSION_DENIED")
            }
        }
    }

    fun finishSetup(){
        // A loaded interstitial is shown first, with a SetupAction callback. Otherwise the main
        // screen opens at once.
        if (InterstitialHelper.getInstance().isLoaded()) {
            InterstitialHelper.getInstance().showAd(this, SetupAction(this, 1))
        } else {
            val intent = Intent(this, FitnessActivity::class.java)
            startActivity(intent)
            // Finishing removes the setup screen, so back from FitnessActivity does not return
            // here.
            finish()
        }
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {

        super.onWindowFocusChanged(hasFocus)

        // Immersive flags are reapplied each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    companion object {
        /**
         * The pager page and step count the setup flow start from.
         */
        const val START_PAGE = 0;
    }

}
