/*
 * Shows a premium purchase screen with monthly, yearly and lifetime plans and starts a billing
 * flow for the chosen one through PremiumViewModel. onCreate binds the views by hand, packs them
 * into ActivityPremiumBinding, then observes four LiveData streams of the view model with
 * PremiumObserver instances told apart by an index. The view model's billingConnected value is
 * used here as the selected-plan index shared by the plan rows and the purchase button: 0 monthly,
 * 1 yearly, 2 lifetime. Leaving by back or the up arrow returns the current premium flag from
 * SettingsStore to the caller.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.premium

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.premium.PremiumObserver
import app.premium.PremiumViewModel
import bindings.ActivityPremiumBinding
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talnotec.loseweight.kickboxing.R
import dialog.DialogViews
import java.util.Locale
import app.ui.listeners.ClickDispatcher
import locale.LocaleHelper
import androidx.preference.PreferenceManager
import settings.SettingsStore
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings as ViewFinder

class PremiumActivity : AppCompatActivity(), View.OnClickListener {
    
    /**
     * These three are assigned in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PremiumViewModel
    lateinit var binding: ActivityPremiumBinding
    lateinit var premiumManager: SettingsStore

    /**
     * Replaces the incoming override with the base context's full configuration but keeps its
     * uiMode, so only night mode is overridden while fields such as locale come from the base
     * resources.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // uiMode is saved first because setTo on the next line overwrites it.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // When the key is absent the default applies, the length check fails and the device
        // language is used.
        val flag = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "")!!
        var lang = Locale.getDefault().language
        // Only a value longer than two characters is used, cut to its first two: a stored "de_DE"
        // gives "de", while a bare "de" falls back to the device language.
        if (flag.isNotEmpty() && flag.length > 2) {
            lang = flag.substring(0, 2)
        }
        // The wrapped context becomes the activity's base, so its resources resolve with the
        // chosen language.
        val wrapCtx = LocaleHelper.wrap(newBase, lang)
        super.attachBaseContext(wrapCtx)
    }

    override fun onBackPressed() {
        val intent = this.intent
        // The launching intent is reused as the result, with PREMIUM_MEMBER carrying the flag read
        // from SettingsStore at this moment.
        val bundle = Bundle()
        bundle.putBoolean("PREMIUM_MEMBER", premiumManager.isPremiumMember())
        intent.putExtras(bundle)
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, intent)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = this.layoutInflater.inflate(R.layout.activity_premium, null, false)

        // Views are bound by hand; a missing one fails like a generated view binding
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The app bar, title, toolbar and toolbar layout are looked up only to require that they
        // exist; the results are discarded.
        ViewFinder.findChildViewById<AppBarLayout>(root, R.id.app_bar) ?: missingView(root, R.id.app_bar)
        val purchaseButton = ViewFinder.findChildViewById<Button>(root, R.id.btn_purchase)
            ?: missingView(root, R.id.btn_purchase)
        val content = ViewFinder.findChildViewById<View>(root, R.id.content_premium)
            ?: missingView(root, R.id.content_premium)
        val lifetimeIcon = ViewFinder.findChildViewById<ImageView>(content, R.id.img_lifetime)
            ?: missingView(content, R.id.img_lifetime)
        val monthlyIcon = ViewFinder.findChildViewById<ImageView>(content, R.id.img_monthly)
            ?: missingView(content, R.id.img_monthly)
        val yearlyIcon = ViewFinder.findChildViewById<ImageView>(content, R.id.img_yearly)
            ?: missingView(content, R.id.img_yearly)
        val lifetimeLayout = ViewFinder.findChildViewById<LinearLayout>(content, R.id.layout_lifetime)
            ?: missingView(content, R.id.layout_lifetime)
        val monthlyLayout = ViewFinder.findChildViewById<LinearLayout>(content, R.id.layout_monthly)
            ?: missingView(content, R.id.layout_monthly)
        val yearlyLayout = ViewFinder.findChildViewById<LinearLayout>(content, R.id.layout_yearly)
            ?: missingView(content, R.id.layout_yearly)
        ViewFinder.findChildViewById<TextView>(content, R.id.title) ?: missingView(content, R.id.title)
        val privacyText = ViewFinder.findChildViewById<TextView>(content, R.id.tv_privacy)
            ?: missingView(content, R.id.tv_privacy)
        val lifetimePrice = ViewFinder.findChildViewById<TextView>(content, R.id.tv_price_lifetime)
            ?: missingView(content, R.id.tv_price_lifetime)
        val monthlyPrice = ViewFinder.findChildViewById<TextView>(content, R.id.tv_price_monthly)
            ?: missingView(content, R.id.tv_price_monthly)
        val yearlyPrice = ViewFinder.findChildViewById<TextView>(content, R.id.tv_price_yearly)
            ?: missingView(content, R.id.tv_price_yearly)
        // This cast only checks the type; a content view that is not a NestedScrollView throws
        // ClassCastException.
        content as NestedScrollView
        // Option slots map first to monthly, second to yearly and third to lifetime, matching the
        // selection indices 0, 1 and 2 used in onClick.
        val dialogViews = DialogViews()
        dialogViews.thirdOptionCheck = lifetimeIcon
        dialogViews.firstOptionCheck = monthlyIcon
        dialogViews.secondOptionCheck = yearlyIcon
        dialogViews.thirdOptionLayout = lifetimeLayout
        dialogViews.firstOptionLayout = monthlyLayout
        dialogViews.secondOptionLayout = yearlyLayout
        dialogViews.privacyText = privacyText
        dialogViews.leftTimeText = lifetimePrice
        dialogViews.monthlyPriceText = monthlyPrice
        dialogViews.yearlyPriceText = yearlyPrice
        val fab = ViewFinder.findChildViewById<FloatingActionButton>(root, R.id.fab)
            ?: missingView(root, R.id.fab)
        val headerImage = ViewFinder.findChildViewById<ImageView>(root, R.id.img_header)
            ?: missingView(root, R.id.img_header)
        val progressBar = ViewFinder.findChildViewById<ProgressBar>(root, R.id.progress_bar)
            ?: missingView(root, R.id.progress_bar)
        ViewFinder.findChildViewById<Toolbar>(root, R.id.toolbar) ?: missingView(root, R.id.toolbar)
        ViewFinder.findChildViewById<CollapsingToolbarLayout>(root, R.id.toolbar_layout)
            ?: missingView(root, R.id.toolbar_layout)
        val closeText = ViewFinder.findChildViewById<TextView>(root, R.id.tv_close)
            ?: missingView(root, R.id.tv_close)
        val statusText = ViewFinder.findChildViewById<TextView>(root, R.id.tv_status)
            ?: missingView(root, R.id.tv_status)
        // The inflated root must be a RelativeLayout or this cast throws.
        val layout = root as RelativeLayout
        binding = ActivityPremiumBinding(layout, purchaseButton, dialogViews, fab, headerImage, progressBar, closeText, statusText)
        setContentView(layout)
        // The toolbar is found again through the activity now that the layout is set as content.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The action bar exists because the toolbar was installed on the previous line; this
        // enables the up arrow handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.premiumManager = SettingsStore(this)
        // The default ViewModelProvider key, so this activity shares the same PremiumViewModel
        // instance across configuration changes.
        this.viewModel = ViewModelProvider(this).get(PremiumViewModel::class.java)
        // Each observer gets a distinct index, 0 to 3 across this method, and is tied to this
        // activity's lifecycle.
        viewModel.inAppDetails.observe(this, PremiumObserver(this, 0))
        viewModel.billingConnected.observe(this, PremiumObserver(this, 1))
        viewModel.subscriptionDetails.observe(this, PremiumObserver(this, 2))
        ((binding.premiumContent as DialogViews).privacyText as TextView).movementMethod = LinkMovementMethod.getInstance()
        ((binding.premiumContent as DialogViews).privacyText as TextView).text =
            Html.fromHtml(resources.getString(R.string.info_privacy_premium))
        ((binding.premiumContent as DialogViews).thirdOptionLayout as LinearLayout).setOnClickListener(ClickDispatcher(this, 17))
        ((binding.premiumContent as DialogViews).secondOptionLayout as LinearLayout).setOnClickListener(ClickDispatcher(this, 17))
        ((binding.premiumContent as DialogViews).firstOptionLayout as LinearLayout).setOnClickListener(ClickDispatcher(this, 17))
        (binding.purchaseButton as Button).setOnClickListener(ClickDispatcher(this, 17))
        (binding.closeText as TextView).setOnClickListener(ClickDispatcher(this, 17))
        // Purchase completion is observed only after all click listeners are in place.
        viewModel.premiumPurchased.observe(this, PremiumObserver(this, 3))
        // Loading with the application context ties the Glide request to the application's
        // lifecycle rather than this activity's.
        Glide.with(this.applicationContext)
            .load(R.drawable.sport)
            .into(binding.headerImage as ImageView)
        (binding.progressBar as ProgressBar).visibility = View.INVISIBLE
        (binding.statusText as TextView).visibility = View.INVISIBLE
    }

    /**
     * Branches on the tapped view's id; ids with no branch do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_close -> finish()
            R.id.btn_purchase -> {
                // The purchase button repeats the last selection: 2 buys the lifetime product, 0
                // the monthly one, and any other value, including 1, the yearly one.
                if ((viewModel.billingConnected.value as Int) == 2) {
                    viewModel.launchBillingFlowFromHost(this, "hazard.premium.member.left.time")
                } else if ((viewModel.billingConnected.value as Int) == 0) {
                    viewModel.launchBillingFlow(this, "hazard.premium.member.monthly")
                } else {
                    viewModel.launchBillingFlowFromHost(this, "hazard.premium.member.yearly")
                }
            }
            R.id.layout_monthly -> {
                // Each plan row records its index before launching, so a later tap on the purchase
                // button targets the same plan.
                viewModel.billingConnected.value = 0
                viewModel.launchBillingFlow(this, "hazard.premium.member.monthly")
            }
            R.id.layout_yearly -> {
                viewModel.billingConnected.value = 1
                viewModel.launchBillingFlow(this, "hazard.premium.member.yearly")
            }
            // Lifetime is the only plan row that launches through launchBillingFlowFromHost.
            R.id.layout_lifetime -> {
                viewModel.billingConnected.value = 2
                viewModel.launchBillingFlowFromHost(this, "hazard.premium.member.left.time")
            }
        }
    }

    /**
     * The up arrow goes through onBackPressed so the caller receives the same PREMIUM_MEMBER
     * result as with the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
