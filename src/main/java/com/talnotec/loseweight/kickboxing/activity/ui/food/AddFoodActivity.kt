/*
 * Shows a form for entering a food's nutrition values for one serving, or for editing an existing
 * food. In onCreate it reads an option from the intent extras. In edit mode it parses a JSON food
 * and fills each field from that food's first serving. Every numeric field gets a range filter and
 * a six-character limit. The save and cancel clicks, the checkbox, ad events and keyboard layout
 * changes are handled by listener objects that are given this activity and an integer code. The
 * language is picked from preferences before the base context is attached.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import databinding.ActivityAddFoodBinding
import locale.LocaleHelper
import androidx.preference.PreferenceManager
import config.RemoteConfigHelper
import com.google.android.gms.ads.AdRequest
import settings.SettingsStore
import app.ui.toggle.CheckChangeListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnotec.loseweight.kickboxing.platform.model.Food
import java.util.Locale

@SuppressLint("NonConstantResourceId")
class AddFoodActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use, so reading it earlier would throw because it is
     * lateinit.
     */
    lateinit var binding: ActivityAddFoodBinding
    lateinit var viewModel: NutritionViewModel
    lateinit var adPolicy: SettingsStore
    //paramters
    @JvmField var option: Int = DEFAULT_OPTION
    /**
     * Set only in edit mode from the "FOOD_ITEM" JSON; remains null when adding a new food.
     */
    @JvmField var food:Food ?= null

    /**
     * Replaces every setting in the override with the base context's configuration but keeps the
     * override's uiMode. Locale and the other values therefore come from the context wrapped in
     * attachBaseContext, not from the override.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }


    /**
     * A stored value such as "en_US" (longer than two characters) becomes "en". An empty or
     * two-character value such as "fr" falls back to the device's default language, because the
     * check needs more than two characters.
     */
    override fun attachBaseContext(newBase: Context) {
        val mPrefsManager = PreferenceManager.getDefaultSharedPreferences(newBase)
        val language = mPrefsManager.getString("ST_LANGUAGE", "") ?: ""
        val mLanguageCode =
            if (language.isNotEmpty() && language.length > 2) language.substring(0, 2) else Locale.getDefault().language

        super.attachBaseContext(LocaleHelper.wrap(newBase, mLanguageCode))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddFoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Resizes the layout for the soft keyboard and asks for the keyboard to be shown when the
        // screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        adPolicy = SettingsStore.getInstance(this);
        FirebaseAnalytics.getInstance(this).logEvent("scr_add_food", Bundle());
        //receive parameter
        val extras = intent.extras
        if (extras != null) {
            option = extras.getInt("OPTION", DEFAULT_OPTION)
        }
        if (option == EDIT_OPTION) {
            val strFoodItem = extras!!.getString("FOOD_ITEM")
            val gson = Gson()
            // The anonymous TypeToken subclass supplies Food's type to Gson for parsing the JSON
            // string.
            food = gson.fromJson(strFoodItem, object : TypeToken<Food>() {}.type)
            // Only the first serving is read and edited. An empty servings list makes this call
            // throw.
            val servings = food!!.servings.get(0)
            binding.foodName.setText(food!!.name)
            // A null nutrient leaves its field empty. Non-null values are written in engineering
            // notation, so 12.5 shows as "12.5" while very small values can show an exponent, for
            // example 1E-7 becomes "100E-9".
            if (servings.calories != null) {
                binding.calories.setText(servings.calories!!.toEngineeringString())
            }
            if (servings.calcium != null) {
                binding.calcium.setText(servings.calcium!!.toEngineeringString())
            }
            if (servings.protein != null) {
                binding.protein.setText(servings.protein!!.toEngineeringString())
            }
            if (servings.vitaminA != null) {
                binding.vitaminA.setText(servings.vitaminA!!.toEngineeringString())
            }
            if (servings.vitaminC != null) {
                binding.vitaminC.setText(servings.vitaminC!!.toEngineeringString())
            }
            if (servings.iron != null) {
                binding.iron.setText(servings.iron!!.toEngineeringString())
            }
            if (servings.cholesterol != null) {
                binding.cholesterol.setText(servings.cholesterol!!.toEngineeringString())
            }
            if (servings.carbohydrate != null) {
                binding.carbohydrates.setText(servings.carbohydrate!!.toEngineeringString())
            }
            if (servings.fat != null) {
                binding.fat.setText(servings.fat!!.toEngineeringString())
            }
            if (servings.potassium != null) {
                binding.potassium.setText(servings.potassium!!.toEngineeringString())
            }
            if (servings.sugar != null) {
                binding.sugar.setText(servings.sugar!!.toEngineeringString())
            }
            if (servings.transFat != null) {
                binding.transFat.setText(servings.transFat!!.toEngineeringString())
            }
            if (servings.saturatedFat != null) {
                binding.saturatedFat.setText(servings.saturatedFat!!.toEngineeringString())
            }
            if (servings.sodium != null) {
                binding.sodium.setText(servings.sodium!!.toEngineeringString())
            }
            if (servings.fiber != null) {
                binding.fiber.setText(servings.fiber!!.toEngineeringString())
            }

        }
        // Hidden in both add and edit modes, whatever the option.
        binding.servingsLayout.setVisibility(View.GONE)
        //init view model
        viewModel = ViewModelProvider(this)[NutritionViewModel::class.java]
        //setup view

        binding.checkBox.setOnCheckedChangeListener(CheckChangeListener(this, 1))

        // Calories use a wider bound string than the other nutrients. LengthFilter(6) caps input
        // at six characters, which "9999.9" fills exactly.
        binding.calories.filters = arrayOf<InputFilter>(RangeInputFilter("9999.9"), InputFilter.LengthFilter(6))
        binding.fat.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.calcium.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.carbohydrates.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.cholesterol.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.fiber.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.transFat.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.saturatedFat.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.sugar.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.sodium.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.potassium.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.protein.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.vitaminA.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.vitaminC.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))
        binding.iron.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), InputFilter.LengthFilter(6))

        // The second argument tells the shared click listener which button was pressed: 1 for
        // cancel here, 0 for save below.
        binding.cancelButton.setOnClickListener(AddFoodClickListener(this, 1))
        binding.saveButton.setOnClickListener(AddFoodClickListener(this, 0))


        //ad
        binding.adView.setVisibility(View.GONE);
        // The banner loads only when the settings allow ads, consent has been given and the
        // "banner_food" remote flag is enabled. Otherwise the view stays hidden as set on the line
        // above.
        if (adPolicy.canShowAds() && adPolicy.isConsentGiven() && RemoteConfigHelper.getInstance().isEnabled("banner_food")) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest);

            binding.adView.setAdListener(AdLoadListener(this, 0));
        }

        val decorView = window.decorView
        // The listener runs on every global layout pass of the decor view, which includes the
        // resizes caused by the soft keyboard.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this, decorView))
    }

    /**
     * The toolbar's up arrow behaves like the back button. Any other item is passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * DEFAULT_OPTION is public and EDIT_OPTION is private, so other classes can refer to the
     * add-mode value but not to the edit-mode value.
     */
    companion object {
        const val DEFAULT_OPTION = 0
        private const val EDIT_OPTION = 3
    }

}
