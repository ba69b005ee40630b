/*
 * Builds the home screen. onCreateView inflates the layout, checks each required child view in a
 * fixed order and wraps the found views in a FragmentHomeBinding. onViewCreated then uses that
 * binding to fill a sectioned list with two category groups taken from the application's category
 * map, register an observer for today's meal record and attach click handlers. So binding must
 * exist before onViewCreated runs. The host activity must implement the listener interface, which
 * is enforced in onAttach; the reference is cleared again when the view is destroyed.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment as BaseFragment
import androidx.viewbinding.ViewBindings
import app.ui.adapter.HomeCategoryAdapter
import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.food.NutritionViewModel
import com.talnotec.loseweight.kickboxing.databinding.FragmentHomeBinding
import com.talnotec.loseweight.kickboxing.model.CategoryObject
import com.talnotec.loseweight.kickboxing.utils.RecipeDao
import app.ui.listeners.ClickDispatcher
import app.ui.ResultObserver
import fitness.FragmentInteractionListener as HomeFragmentListener
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter as SectionAdapter
import settings.SettingsStore
import viewmodel.HistoryViewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("NonConstantResourceId", "DefaultLocale")
class HomeFragment : BaseFragment()
{
    //Views
    lateinit var binding: FragmentHomeBinding
    lateinit var adapter: SectionAdapter

    //Listener
    var listener: HomeFragmentListener? = null
    lateinit var requestManager: SettingsStore
    lateinit var settings: SettingsStore

    /**
     * Ids are looked up in this order, so the order here is the display order within each section;
     * ids absent from the category map are dropped.
     */
    val firstCategoryIds = intArrayOf(1, 2, 3)
    val secondCategoryIds = intArrayOf(4, 5, 6, 16, 7, 8, 10, 9)

    override fun onCreateView(localInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val nutritionViewModel: HistoryViewModel = ViewModelProvider(requireActivity())[HistoryViewModel::class.java]
        // Inflated without attaching to a parent; the fragment framework attaches the returned
        // root itself.
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)

        // Every required child view must exist; otherwise report the first missing id
        var missingId = R.id.banner_title
        if (ViewBindings.findChildViewById<View>(view, R.id.banner_title) as TextView? != null) {
            missingId = R.id.btn_favorites
            val favoritesContainer = ViewBindings.findChildViewById<View>(view, R.id.btn_favorites) as FrameLayout?
            if (favoritesContainer != null) {
                missingId = R.id.layout_meal
                val mealLayout = ViewBindings.findChildViewById<View>(view, R.id.layout_meal) as ConstraintLayout?
                if (mealLayout != null) {
                    missingId = R.id.rc_category
                    val categoryList = ViewBindings.findChildViewById<View>(view, R.id.rc_category) as RecyclerView?
                    if (categoryList != null) {
                        missingId = R.id.txt_calories
                        val caloriesText = ViewBindings.findChildViewById(view, R.id.txt_calories) as TextView?
                        if (caloriesText != null) {
                            missingId = R.id.txt_today_meal
                            val mealText = ViewBindings.findChildViewById<View>(view, R.id.txt_today_meal) as TextView?
                            if (mealText != null) {
                                // Throws ClassCastException if the layout root is not a
                                // NestedScrollView.
                                val root = view as NestedScrollView
                                binding = FragmentHomeBinding(root, favoritesContainer, mealLayout, categoryList, caloriesText)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds the id of that failed
        // lookup, so the message names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requestManager = SettingsStore.getInstance(requireContext())
        // Both fields refer to the same SettingsStore instance.
        settings = requestManager

        (binding.store as RecyclerView).isNestedScrollingEnabled = false
        (binding.store as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        adapter = SectionAdapter()
        // Each section receives a title and its filtered category list; for example, if id 2 is
        // missing from the map, the first section shows categories 1 and 3 only.
        adapter.addSection(HomeCategoryAdapter(getString(R.string.free_exercises), getCategoryObjects(firstCategoryIds), this))
        adapter.addSection(HomeCategoryAdapter(getString(R.string.exercises_for_weight_loss), getCategoryObjects(secondCategoryIds), this))

        (binding.store as RecyclerView).adapter = adapter
        (binding.store as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

        //View Model
        val nutritionViewModel = ViewModelProvider(requireActivity())[NutritionViewModel::class.java]
        // Whole days since the epoch, truncated and based on UTC rather than local time;
        // 1,641,600,000,000 ms gives 19000.
        val today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)
        (nutritionViewModel.repository.dao as RecipeDao).getDayMeal(today).observe(viewLifecycleOwner, ResultObserver(this, 10))

        (binding.favoritesContainer as FrameLayout).setOnClickListener(ClickDispatcher(this, 15))
        (binding.scrollView as ConstraintLayout).setOnClickListener(ClickDispatcher(this, 15))
    }

    fun getCategoryObjects(intArray: IntArray): ArrayList<CategoryObject> {
        // Requires the application object to be a FitnessApplication, otherwise the cast throws.
        val map: Map<Int, Any?> = (requireContext().applicationContext as FitnessApplication).dataManager.getCategoryMap()
        val list = ArrayList<CategoryObject>()

        for (cateId in intArray) {
            // A null result means the id has no entry, and it is skipped; an id repeated in
            // intArray is added twice.
            val category = map[cateId] as CategoryObject?
            if (category != null) {
                list.add(category)
            }
        }
        return list
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here guarantees that listener is non-null from attach until onDestroyView.
        if (context is HomeFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnHomeFragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed, listener stays null until the next onAttach sets it again.
        listener = null
    }
}
