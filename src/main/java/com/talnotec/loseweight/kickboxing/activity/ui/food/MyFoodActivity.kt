/*
 * Shows two lists in one scroll view: the first is fed from the DAO's meal favorites through an
 * observer that receives its adapter, and the second from the user's own foods through an observer
 * that receives this activity. Both lists use a one-column GridLayoutManager, a ListItemDecoration
 * and no nested scrolling, so the outer NestedScrollView scrolls them together. attachBaseContext
 * applies the ST_LANGUAGE preference or the device language, and applyOverrideConfiguration keeps
 * that locale while taking the new uiMode.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food

import app.ui.listeners.ClickDispatcher
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.loseweight.kickboxing.utils.RecipeDao
import app.ui3.DualListHolder
import decoration.ListItemDecoration
import locale.LocaleHelper
import app.ui.ResultObserver
import java.util.Locale

class MyFoodActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_OPTION = 0
    }

    lateinit var binding: DualListHolder
    lateinit var foodAdapter: FoodListAdapter
    lateinit var viewModel: NutritionViewModel
    /**
     * Only uiMode is taken from the override; everything else, the locale included, comes from the
     * base context's configuration.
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
        // A stored value longer than two characters is cut to its first two, such as "en_US" to
        // "en"; any other value falls back to the device language.
        val lng = if (language.isNotEmpty() && language.length > 2) language.substring(
            startIndex = 0, endIndex = 2
        ) else Locale.getDefault().language
        super.attachBaseContext(LocaleHelper.wrap(context, lng))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required child is looked up by id, and a missing one throws with its resource name.
        val view = layoutInflater.inflate(2131558449, null, false)
        val firstRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362567)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362567))
        val secondRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362569)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362569))
        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362805)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362805))
        // The cast requires the layout's root to be a NestedScrollView.
        val root = view as NestedScrollView
        binding = DualListHolder(root, firstRecyclerView, secondRecyclerView, titleView)
        setContentView(root)

        viewModel = ViewModelProvider(this)[NutritionViewModel::class.java]

        // A one-column grid lays items out like a vertical list.
        val foodLayoutManager = GridLayoutManager(this, 1)
        binding.firstRecyclerView.layoutManager = foodLayoutManager
        binding.firstRecyclerView.addItemDecoration(ListItemDecoration(this), -1)
        binding.firstRecyclerView.isNestedScrollingEnabled = false
        // This adapter is kept only in a local; apart from the list itself, it is reached through
        // the favorites observer below.
        val mealFoodAdapter = FoodListAdapter(this, 0)
        binding.firstRecyclerView.adapter = mealFoodAdapter

        foodAdapter = FoodListAdapter(this, 1)
        val myFoodLayoutManager = GridLayoutManager(this, 1)
        binding.secondRecyclerView.layoutManager = myFoodLayoutManager
        binding.secondRecyclerView.addItemDecoration(ListItemDecoration(this), -1)
        binding.secondRecyclerView.isNestedScrollingEnabled = false
        binding.secondRecyclerView.adapter = foodAdapter

        // The event is logged with an empty bundle on every onCreate, recreation included.
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent("scr_my_food", Bundle())

        (viewModel.repository.dao as RecipeDao).getMyFood().observe(this, ResultObserver(this, 5))
        (viewModel.repository.dao as RecipeDao).getMealFavorites().observe(this, ResultObserver(mealFoodAdapter, 6))
        // Both queries above are observed with this activity as owner, and the cast to RecipeDao
        // throws if the repository's dao is another type.
        binding.titleView.setOnClickListener(ClickDispatcher(this, 8))
    }
}
