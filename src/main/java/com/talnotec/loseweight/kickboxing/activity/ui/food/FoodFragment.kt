/*
 * Shows two food lists in one scroll view, the first filled from the DAO's meal favorites and the
 * second from the user's own foods, and passes what happens on their rows to a NutritionViewModel
 * shared with the hosting activity. onCreate gets the view model, onCreateView builds the holder
 * of views, and onViewCreated sets up the adapters and starts observing; each step reads lateinit
 * fields set by the one before, so this order is required. Picking or unpicking a food edits the
 * view model's food list, and clicking a food opens FoodDetailActivity, whose OK result goes back
 * to the view model.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food

import app.ui.listeners.ClickDispatcher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.talnotec.loseweight.kickboxing.model.MealFavorite
import com.talnotec.loseweight.kickboxing.platform.model.Food
import com.talnotec.loseweight.kickboxing.utils.RecipeDao
import app.ui3.DualListHolder
import decoration.ListItemDecoration

class FoodFragment : Fragment(), FoodListener {

    lateinit var binding: DualListHolder
    lateinit var mealFavoritesAdapter : FoodAdapter2
    lateinit var myFoodAdapter : FoodAdapter2
    lateinit var viewModel: NutritionViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            bundle.getLong("DATE")
            bundle.getInt("RECIPE")
        }
        // The view model is kept in the store of the owner returned by requireActivity(), not this fragment's
        // own, so it lives as long as that owner.
        viewModel = ViewModelProvider(requireActivity())[NutritionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, and each required child is looked up by id; a
        // missing one throws at once with that id's resource name.
        val view = layoutInflater.inflate(2131558536, null, false)
        val firstRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362567)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362567))
        val secondRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362569)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362569))
        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362805)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362805))
        // The cast requires the layout's root to be a NestedScrollView; any other root type throws
        // ClassCastException here.
        val root = view as NestedScrollView
        binding = DualListHolder(root, firstRecyclerView, secondRecyclerView, titleView)
        return root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        mealFavoritesAdapter = FoodAdapter2(this)
        binding.firstRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is off on both lists, so the outer NestedScrollView does all the
        // scrolling.
        binding.firstRecyclerView.isNestedScrollingEnabled = false
        // Index -1 appends the decoration after any that are already on the list.
        binding.firstRecyclerView.addItemDecoration(ListItemDecoration(requireContext()), -1)
        binding.firstRecyclerView.adapter = mealFavoritesAdapter

        // Both adapters get this fragment as their FoodListener, so callbacks from either list
        // reach the same methods below.
        myFoodAdapter = FoodAdapter2(this as FoodListener)
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecyclerView.adapter = myFoodAdapter
        binding.secondRecyclerView.isNestedScrollingEnabled = false
        binding.secondRecyclerView.addItemDecoration(ListItemDecoration(requireContext()), -1)

        (viewModel.repository.dao as RecipeDao).getMealFavorites().observe(viewLifecycleOwner, FoodObserver(this, 0))
        (viewModel.repository.dao as RecipeDao).getMyFood().observe(viewLifecycleOwner, FoodObserver(this, 1))

        // The two DAO queries above are observed with viewLifecycleOwner, so their observers stop
        // when the view is destroyed and a new pair is added each time the view is recreated; the
        // cast to RecipeDao throws if the repository's dao is another type.
        binding.titleView.setOnClickListener(ClickDispatcher(this, 7))
    }

    /**
     * An unpicked food is removed from the view model, and a picked one is added.
     */
    override fun onFoodUnpicked(food: Food) {
        viewModel.removeFood(food)
    }
    override fun onFoodPicked(food: Food) {
        viewModel.addFood(food)
    }

    /**
     * For each food of the meal, removes the first entry in the current list with the same id,
     * then stops that inner loop. Duplicates therefore lose only as many copies as the meal holds:
     * list ids [1,2,1] with meal ids [1] give [2,1].
     */
    fun removeMealFoods(meal: MealFavorite) {
        val removeList = meal.foods
        // The cast requires foodsLiveData to hold a non-null MutableList, which is then changed in
        // place.
        val currentList = viewModel.foodsLiveData.value as MutableList<Food>
        for (i in removeList.indices) {
            val removeItem = removeList[i]
            for (j in currentList.indices) {
                val item = currentList[j]
                if (removeItem.id == item.id) {
                    currentList.removeAt(j)
                    break
                }
            }
        }
        // The same list object is set again so that observers are notified of the removals.
        viewModel.foodsLiveData.value = currentList
    }

    /**
     * The food is sent as Gson JSON together with OPTION 2, and request code 1222 is what
     * onActivityResult checks to recognise the reply.
     */
    override fun onFoodClick(food: Food) {
        val bundle = Bundle()
        bundle.putInt("OPTION", 2)
        bundle.putString("FOOD_ITEM", Gson().toJson(food))
        val dialogIntent = Intent(requireActivity(), FoodDetailActivity::class.java)
        dialogIntent.putExtras(bundle)
        startActivityForResult(dialogIntent, 1222)
    }

    /** The detail screen's save or delete changes the picks. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1222 is applied; data!! throws if that result arrives
        // without an intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 1222) viewModel.applyFoodDetail(data!!)
    }
}
