/*
 * Edits the foods of either a logged meal or a favorite meal, keeping them in the
 * NutritionViewModel's foodsLiveData. onCreate chooses the mode from OPTION: 3 loads a
 * MealFavorite from EDIT_MEAL and hides the time, add and save views, while any other value loads
 * a Meal from MEAL and shows them. In both modes the meal's foods are appended to the view model's
 * list and a screen event is logged. Foods arrive from FoodSearchActivity under request 1212, and
 * a 1111 result replaces or removes the one at foodIndex. Each of these changes sets changed, so
 * back press asks whether to save before leaving.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food

import app.ui.listeners.ReminderAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.model.Meal
import com.talnotec.loseweight.kickboxing.model.MealFavorite
import com.talnotec.loseweight.kickboxing.platform.model.Food
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityLogMealBinding
import decoration.ListItemDecoration
import locale.LocaleHelper
import app.ui.ResultObserver
import java.util.Locale

@SuppressLint("NonConstantResourceId")
class LogMealActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_OPTION = 0
    }

    lateinit var binding: ActivityLogMealBinding
    lateinit var repNames: Array<String>
    lateinit var mealAdapter: ReminderAdapter
    lateinit var viewModel: NutritionViewModel
    /**
     * Becomes true after any add, replace or remove from an activity result; it makes back press
     * show the save dialog instead of leaving.
     */
    var changed = false
    lateinit var mealFavorite: MealFavorite
    lateinit var meal: Meal
    /**
     * Position in the food list that an OPTION 4 or OPTION 1 reply to request 1111 replaces or
     * removes.
     */
    var foodIndex = 0
    var option = 0
    @JvmField var totalCalories = 0f
    @JvmField var totalProtein = 0f
    @JvmField var totalCarbs = 0f
    @JvmField var totalFat = 0f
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
        val lng = if (language.isNotEmpty() && language.length > 2) language.substring(
            startIndex = 0, endIndex = 2
        ) else Locale.getDefault().language
        super.attachBaseContext(LocaleHelper.wrap(context, lng))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required child is looked up by id, and a missing one throws with its resource name.
        val view = layoutInflater.inflate(2131558446, null, false)
        val addButton = ViewBindings.findChildViewById<Button>(view, 2131361959)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361959))
        val saveButton = ViewBindings.findChildViewById<Button>(view, 2131361973)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361973))
        val container = ViewBindings.findChildViewById<LinearLayout>(view, 2131362323)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362323))
        val foodList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362566)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362566))
        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362815)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362815))
        val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131362873)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362873))
        val thirdTextView = ViewBindings.findChildViewById<TextView>(view, 2131362886)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362886))
        val actionView = ViewBindings.findChildViewById<TextView>(view, 2131362915)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362915))
        val timeView = ViewBindings.findChildViewById<TextView>(view, 2131362929)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362929))
        // The cast requires the layout's root to be a RelativeLayout; the binding is then filled
        // one field at a time from the views found above.
        val root = view as RelativeLayout
        binding = ActivityLogMealBinding()
        binding.addButton = addButton
        binding.saveButton = saveButton
        binding.container = container
        binding.foodList = foodList
        binding.titleView = titleView
        binding.caloriesText = secondTextView
        binding.macrosText = thirdTextView
        binding.actionView = actionView
        binding.timeView = timeView
        setContentView(root)
        // repNames is indexed by meal.rep for the title, so a rep outside the array's range
        // throws.
        repNames = resources.getStringArray(R.array.meal_name)
        resources.getStringArray(R.array.meal_food)
        viewModel = ViewModelProvider(this)[NutritionViewModel::class.java]

        // With no extras, option stays 0, neither meal nor mealFavorite is loaded and no screen
        // event is logged.
        val bundle = intent.extras
        if (bundle != null){
            option = bundle.getInt("OPTION", DEFAULT_OPTION)
            // Only the Meal branch fills b, so in favorite-editing mode the event is logged with
            // an empty bundle.
            val b = Bundle()
            if (option == 3){
                binding.timeView.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
                binding.addButton.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
                val value = bundle.getString("EDIT_MEAL")
                mealFavorite = Gson().fromJson(value, object : TypeToken<MealFavorite>() {}.type)
                title = getString(R.string.edit)  + " " + mealFavorite.name
                // The favorite's foods are appended after whatever the list already holds; the
                // cast requires a non-null MutableList, and setting the same object again notifies
                // observers.
                val foods = viewModel.foodsLiveData.value as MutableList<Food>
                foods.addAll(mealFavorite.foods)
                viewModel.foodsLiveData.setValue(foods)
            } else {
                binding.addButton.visibility = View.VISIBLE
                binding.saveButton.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
                binding.timeView.visibility = View.VISIBLE
                val value = bundle.getString("MEAL")
                meal = Gson().fromJson(value, object : TypeToken<Meal>() {}.type)
                b.putInt("Meal", meal.rep)
                b.putString("time", meal.time)
                b.putInt("foodSize", meal.foodList.size)
                b.putFloat("Energy", meal.energy)
                title = repNames[meal.rep]
                binding.timeView.text = meal.time
                // As in the favorite branch, the meal's foods are appended to the existing list
                // rather than replacing it.
                val foods = viewModel.foodsLiveData.value as MutableList<Food>
                foods.addAll(meal.foodList)
                viewModel.foodsLiveData.setValue(foods)
            }
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.logEvent("scr_log_meal", b)
        }

        mealAdapter = ReminderAdapter()
        mealAdapter.owner = this
        mealAdapter.items = arrayListOf<Food>()
        binding.foodList.layoutManager= LinearLayoutManager(this)
        binding.foodList.addItemDecoration(ListItemDecoration(this), -1)
        binding.foodList.adapter = mealAdapter
        // All five click targets share LogMealClickListener, and only the number passed, 0 to 4,
        // tells them apart.
        binding.addButton.setOnClickListener(LogMealClickListener(this, 0))
        binding.saveButton.setOnClickListener(LogMealClickListener(this, 1))
        binding.timeView.setOnClickListener(LogMealClickListener(this, 2))
        binding.titleView.setOnClickListener(LogMealClickListener(this, 3))
        binding.actionView.setOnClickListener(LogMealClickListener(this, 4))

        // Observed with this activity as owner, so the observer receives each list set in onCreate
        // and onActivityResult while the activity is active.
        viewModel.foodsLiveData.observe(this, ResultObserver(this, 4))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_food, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_food -> {
                // Request code 1212 is the one onActivityResult checks for the returned FOOD_LIST.
                val intent = Intent(this, FoodSearchActivity::class.java)
                startActivityForResult(intent, 1212)
                return true
            }
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Asks for confirmation first; only the delete button acts, through MealDialogClickListener
     * with this item and code 1, while cancel has no listener and just closes the dialog.
     */
    fun removeFood(item: Food) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getText(R.string.confirm_delete))
        builder.setNegativeButton(getString(R.string.cancel), null)
        builder.setPositiveButton(getString(R.string.delete), MealDialogClickListener(this, item, 1))
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1212) {
            // data!! and extras!! throw if an OK result for 1212 arrives without them.
            val json = data!!.extras!!.getString("FOOD_LIST")
            val foodList = Gson().fromJson<List<Food>>(json, object : TypeToken<List<Food>>() {}.type)
            // A null or empty list changes nothing, and changed stays as it was.
            if (foodList != null && foodList.isNotEmpty()){
                val currentList = viewModel.foodsLiveData.value as MutableList<Food>
                // Each food is checked against currentList, which grows as foods are added, so
                // repeats within the incoming list are skipped too: current ids [1,2] with
                // incoming [2,3,3] give [1,2,3].
                foodList.forEach { food ->
                    // a food already in the meal is not added twice
                    var found = false
                    for (itemId in currentList){
                        if (food.id == itemId.id) {
                            found = true
                            break
                        }
                    }
                    if (!found) currentList.add(food)
                }
                // Observers receive an empty list and then currentList, in this order, so the last
                // value they see is the full list; reversing the two calls would leave the list
                // empty.
                viewModel.foodsLiveData.setValue(arrayListOf<Food>())
                viewModel.foodsLiveData.setValue(currentList)
                changed = true
            }
        }
        // For request 1111, OPTION 4 replaces the food at foodIndex, OPTION 1 removes it, and any
        // other value changes nothing.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            val bundle = data!!.extras
            val value = bundle!!.getInt("OPTION")
            if (value == 4) {
                val foodItem = bundle.getString("FOOD_ITEM")
                val gson = Gson()
                val food = gson.fromJson<Food>(foodItem, object : TypeToken<Food>() {}.type)
                val currentList = viewModel.foodsLiveData.value as MutableList<Food>
                // Unlike the removal below, this replacement has no bounds check, so foodIndex
                // must be inside the list.
                currentList[foodIndex] = food
                viewModel.foodsLiveData.setValue(currentList)
                changed = true
            } else if (value == 1) {
                val currentList = viewModel.foodsLiveData.value as MutableList<Food>
                // An index at or past the end removes nothing, but the list is still set again and
                // changed is still set.
                if (foodIndex < currentList.size) {
                    currentList.removeAt(foodIndex)
                }
                viewModel.foodsLiveData.setValue(currentList)
                changed = true
            }
        }
    }

    /**
     * With unsaved changes, a dialog takes over and the activity stays open: the positive button
     * runs MealSaveDialogListener with code 0, the neutral one with code 1, and cancel only closes
     * the dialog.
     */
    override fun onBackPressed() {
        if (changed) {
            val builder = AlertDialog.Builder(this)
            val saveText = getString(2131952237)
            builder.setTitle(saveText)
            builder.setNegativeButton(getString(R.string.cancel), null)
            builder.setPositiveButton(getString(2131952235), MealSaveDialogListener(this, 0))
            val neutralText = getString(2131952057)
            val neutralListener = MealSaveDialogListener(this, 1)
            builder.setNeutralButton(neutralText, neutralListener)
            builder.show()
            return
        }
        super.onBackPressed()
    }
}
