/*
 * Lists the nutrition entries defined in the app's array resources, each with its value reset to
 * 0, and observes the day meal stored for the DATE passed in the intent. The language is applied
 * first, in attachBaseContext, from the ST_LANGUAGE preference or the device locale. When settings
 * allow ads and the splash and the remote flag is on, an interstitial load is started. Back press
 * reads interstitialAd: if it is set, the ad is shown and the screen is left in the next onResume,
 * otherwise the screen closes at once.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.model.NutritionData
import com.talnotec.loseweight.kickboxing.utils.RecipeDao
import app.ui3.ChildRemover
import decoration.ListItemDecoration
import locale.LocaleHelper
import app.ui.ResultObserver
import config.RemoteConfigHelper
import settings.SettingsStore
import java.util.Locale

class LearnMoreActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_OPTION = 0
    }

    lateinit var binding: ChildRemover
    lateinit var nutrientAdapter: MealAdapter2
    lateinit var foods: ArrayList<NutritionData>
    lateinit var viewModel: NutritionViewModel
    var date: Long = 0L
    /**
     * Copies the base configuration, which carries the locale set in attachBaseContext, into the
     * override and keeps only the override's uiMode, so applying it changes the night mode without
     * dropping the chosen language.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(context: Context) {
        val language = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("ST_LANGUAGE", "") as String
        // Only a stored value longer than two characters is cut to its first two; an empty value,
        // or one of exactly two characters, falls back to the device language. For example,
        // "de_DE" gives "de", while "fr" gives Locale.getDefault().language.
        val lng = if (language.isNotEmpty() && language.length > 2) language.substring(
            startIndex = 0, endIndex = 2
        ) else Locale.getDefault().language
        super.attachBaseContext(LocaleHelper.wrap(context, lng))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558445, null, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362565)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362565))
        // The cast requires the layout's root to be a NestedScrollView.
        val root = view as NestedScrollView
        binding = ChildRemover(root, recyclerView)
        setContentView(root)
        // provider has to be set here, before the ad check at the end of onCreate reads it.
        provider = SettingsStore.getInstance(this)

        viewModel = ViewModelProvider(this)[NutritionViewModel::class.java]

        // With no DATE extra the date is 0L, and that value is still passed to getDayMeal below.
        date = intent.getLongExtra("DATE", 0L)
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        foods = arrayListOf()
        // Each entry of R.array.nutrition is the id of an inner typed array holding name, brand
        // and type at 0 to 2, energy, carb and fat as floats at 3 to 5 (0f when absent), and three
        // strings at 6 to 8, passed in that order.
        val kickboxFood = resources.obtainTypedArray(R.array.nutrition)
        for (i in 0 until kickboxFood.length()) {
            val arrId = kickboxFood.getResourceId(i, 0)
            val fItem = resources.obtainTypedArray(arrId)
            val name = fItem.getString(0)
            val brand = fItem.getString(1)
            val type = fItem.getString(2)

            val image1 = fItem.getString(6)
            val image2 = fItem.getString(7)
            val image0 = fItem.getString(8)

            val energy = fItem.getFloat(3, 0f)
            val carb = fItem.getFloat(4, 0f)
            val fat = fItem.getFloat(5, 0f)

            val foodItem = NutritionData(name,
                brand,
                type,
                image1,
                image2,
                image0,
                energy, carb, fat)
            foodItem.value = 0.0f
            foods.add(foodItem)
        }

        nutrientAdapter = MealAdapter2(0)
        nutrientAdapter.data = foods
        binding.recyclerView.adapter = nutrientAdapter
        binding.recyclerView.addItemDecoration(ListItemDecoration(this), -1)
        binding.recyclerView.isNestedScrollingEnabled = false

        (viewModel.repository.dao as RecipeDao).getDayMeal(date).observe(this, ResultObserver(this, 3))

        // All three checks must pass before an ad load starts; the callback receives this
        // activity.
        if (provider.shouldShowAds() && provider.shouldShowSplash() && RemoteConfigHelper.getInstance().getBoolean("inter_food_detail")){
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), InterstitialLoadCallback(this, 0))
        }
    }

    var interstitialAd: InterstitialAd? = null
    lateinit var provider: SettingsStore
    /**
     * Set when back press shows the ad, so that the next onResume finishes the back navigation
     * that was held off.
     */
    var backPressed = false

    override fun onBackPressed() {
        if (interstitialAd != null){
            backPressed = true
            interstitialAd?.show(this)
        } else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // the interstitial shown on back press has been closed, so leave the screen now
        if (backPressed) {
            backPressed = false
            super.onBackPressed()
        }
    }
}
