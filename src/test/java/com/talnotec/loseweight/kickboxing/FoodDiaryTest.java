/*
 * Robolectric tests that walk the food diary from the main screen. They log searched foods, foods
 * of one's own and favourite meals into meal slots; edit and delete logged foods in their detail
 * screen; switch days through the chart; set the calorie goal; and use the diet plan and shopping
 * list reached from the drawer. Each step builds the next activity from the intent the last one
 * started (next) and hands results back with receiveResult. It then checks the diary's calorie
 * text, adapters, view model or preferences. idle gives work running on other threads time to post
 * its results before each check.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.ui.listeners.DietChoiceFragment;
import app.ui.listeners.ShoppingItemHolder;
import app.ui2.ImageItemViewHolder;
import app.ui2.TextItemViewHolder;

import dialogs.DialogButtonClickListener;

import com.google.android.material.navigation.NavigationView;
import com.talnotec.loseweight.kickboxing.activity.DietActivity;
import com.talnotec.loseweight.kickboxing.activity.MealDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ShoppingListActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AddFoodActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodRowViewHolder;
import com.talnotec.loseweight.kickboxing.activity.ui.food.LearnMoreActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodLibraryFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodSearchActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodSearchFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodViewHolder;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodViewHolder2;
import com.talnotec.loseweight.kickboxing.activity.ui.food.MyFoodActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.RecipeSearchFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.food.LogMealActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.model.Meal;
import com.talnotec.loseweight.kickboxing.model.NutritionData;
import com.talnotec.loseweight.kickboxing.utils.RecipeDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The food diary, its food search and the diet plan, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FoodDiaryTest {

    @Before
    public void afterSetup() {
        PlansTest.laterOpen();
        // Clears every table on a separate thread and joins it, so each test starts with an empty
        // recipe database and the clear has finished before any activity is built.
        Thread clear = new Thread(() -> RecipeDatabase.getDatabase(ApplicationProvider.getApplicationContext()).clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting fails the test rather than letting it run on tables that
            // may not be cleared.
            throw new AssertionError(e);
        }
    }

    @After
    public void dropDatabase() {
        // Drops the database singletons so the next test opens fresh instances.
        PlansTest.dropSingletons();
    }

    private static void idle() {
        // Twenty rounds that each advance the main looper's clock by a second and sleep 20 ms of
        // real time: about 400 ms for other threads to finish and 20 s of posted delays, then one
        // last idle runs what they posted.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity a) {
        // Idles first so a click's queued work has started the next activity before its intent is
        // read.
        idle();
        return PlansTest.next(a);
    }

    private static View row(RecyclerView list, int position) {
        return PlansTest.row(list, position).itemView;
    }

    /**
     * Returns the first attached fragment of the given type, so a missing tab fails here with its
     * name.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static FoodActivity openDiary() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        // The meal layout on the main screen opens the diary.
        main.findViewById(R.id.layout_meal).performClick();
        Intent i = next(main);
        assertEquals(FoodActivity.class.getName(), i.getComponent().getClassName());
        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class, i).setup().get();
        idle();
        return diary;
    }

    /** Picks foods in the search screen that the meal opened and hands them back to the meal. */
    private static void pickFoods(LogMealActivity meal, java.util.function.Consumer<FoodSearchActivity> pick) {
        // The meal's add-food menu item opens the search screen.
        shadowOf(meal).clickMenuItem(R.id.add_food);
        Intent i = next(meal);
        assertEquals(FoodSearchActivity.class.getName(), i.getComponent().getClassName());
        // Keeps the controller so this same search activity's result code and intent can be read
        // after back.
        ActivityController<FoodSearchActivity> c = Robolectric.buildActivity(FoodSearchActivity.class, i).setup();
        idle();
        pick.accept(c.get());
        // Back finishes the search with the picked foods as its result, which the meal receives by
        // hand below.
        c.get().onBackPressed();
        idle();
        shadowOf(meal).receiveResult(i, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        idle();
    }

    @Test
    public void twoSearchedFoodsAndMyOwnFoodLoggedIntoBreakfastShowInTheDiary() {
        FoodActivity diary = openDiary();
        // Row 0 of the meals list opens the meal screen for the first slot.
        row(diary.binding.mealsRecycler, 0).performClick();
        Intent i = next(diary);
        assertEquals(LogMealActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<LogMealActivity> mc = Robolectric.buildActivity(LogMealActivity.class, i).setup();
        LogMealActivity meal = mc.get();
        idle();

        pickFoods(meal, search -> {
            FoodSearchFragment f = fragment(search, FoodSearchFragment.class);
            // Submitting the query runs the search, and the first result row is then picked.
            f.searchView.setQuery("banana", true);
            idle();
            row(f.mFoodSearch, 0).performClick();
            idle();
            f.searchView.setQuery("apple", true);
            idle();
            row(f.mFoodSearch, 0).performClick();
            idle();
            // the recipes tab searches the recipe service the same way
            RecipeSearchFragment recipes = fragment(search, RecipeSearchFragment.class);
            recipes.autoCompleteTextView.setQuery("banana", true);
            idle();
            // The recipe search for banana must yield exactly one item.
            assertEquals(1, recipes.recipeAdapter.getItemCount());
        });
        // Both searched foods are picked in the meal's view model.
        assertEquals(2, meal.viewModel.foodsLiveData.getValue().size());

        // My own food adds a third pick.
        pickFoods(meal, FoodDiaryTest::addAndPickMyFood);
        assertEquals(3, meal.viewModel.foodsLiveData.getValue().size());

        // The add button logs the meal and finishes the screen.
        meal.binding.addButton.performClick();
        idle();
        assertTrue(meal.isFinishing());

        // A new diary reads the logged meal back from storage.
        FoodActivity again = openDiary();
        assertEquals(3, ((Meal) again.mealAdapter.meals.get(0)).getFoodList().size());
        // 350 of the default 1850-Cal goal: Porridge gives 150, so banana and apple together give
        // 200.
        assertEquals("350/1850 Cal", ((TextView) again.binding.caloriesText).getText().toString());
    }

    /** My foods tab: a new food of my own (Porridge, 150 Cal), then picked. */
    private static void addAndPickMyFood(FoodSearchActivity search) {
        // The My foods tab.
        FoodFragment mine = fragment(search, FoodFragment.class);
        // Its title opens the add-food form.
        mine.binding.titleView.performClick();
        Intent add = next(search);
        assertEquals(AddFoodActivity.class.getName(), add.getComponent().getClassName());
        AddFoodActivity form = Robolectric.buildActivity(AddFoodActivity.class, add).setup().get();
        form.binding.edtFoodName.setText("Porridge");
        form.binding.edtCalories.setText("150");
        form.binding.saveButton.performClick();
        idle();
        // Once saved, the form finishes, and the new food is row 0 of the second list, where its
        // thumbnail picks it.
        assertTrue(form.isFinishing());
        ((FoodViewHolder) PlansTest.row(mine.binding.secondRecyclerView, 0)).thumbnail.performClick();
        idle();
    }

    private static LogMealActivity openMeal(FoodActivity diary, int slot) {
        row(diary.binding.mealsRecycler, slot).performClick();
        Intent i = next(diary);
        assertEquals(LogMealActivity.class.getName(), i.getComponent().getClassName());
        LogMealActivity meal = Robolectric.buildActivity(LogMealActivity.class, i).setup().get();
        idle();
        return meal;
    }

    private static void searchAndPick(FoodSearchActivity search, String query) {
        FoodSearchFragment f = fragment(search, FoodSearchFragment.class);
        f.searchView.setQuery(query, true);
        idle();
        // Picks the first result for the query.
        row(f.mFoodSearch, 0).performClick();
        idle();
    }

    @Test
    public void aFavouriteMealRelogsItsFoodsIntoAnotherMeal() {
        LogMealActivity breakfast = openMeal(openDiary(), 0);
        pickFoods(breakfast, search -> {
            searchAndPick(search, "banana");
            addAndPickMyFood(search);
        });
        // Save asks for a name to keep the meal as a favourite.
        breakfast.binding.saveButton.performClick();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's name field is reached through the positive button's listener, which holds
        // it as editText.
        EditText name = ((DialogButtonClickListener) shadowOf(ask.getButton(DialogInterface.BUTTON_POSITIVE)).getOnClickListener()).editText;
        // an empty name marks the field and keeps the dialog
        name.setText("");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The error is the field-required text, and the dialog stays open.
        assertEquals(breakfast.getString(R.string.txt_field_required), name.getError().toString());
        assertTrue(ask.isShowing());
        name.setText("Quick breakfast");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A valid name closes the dialog.
        assertFalse(ask.isShowing());
        // Logs the breakfast too, so the day's total below includes it.
        breakfast.binding.addButton.performClick();
        idle();

        LogMealActivity lunch = openMeal(openDiary(), 1);
        pickFoods(lunch, search -> {
            FoodFragment mine = fragment(search, FoodFragment.class);
            // The first list holds favourite meals; row 0 is the one just saved.
            FoodViewHolder favourite = (FoodViewHolder) PlansTest.row(mine.binding.firstRecyclerView, 0);
            assertEquals("Quick breakfast", favourite.titleText.getText().toString());
            // 255 Cal with Porridge at 150 leaves 105 for the banana; the names are joined, each
            // followed by a comma and a space.
            assertEquals("255 Cal | Banana, Porridge, ", favourite.subtitleText.getText().toString());
            // Tapping the favourite picks all its foods at once.
            favourite.thumbnail.performClick();
            idle();
        });
        // Porridge comes second, in the favourite's food order.
        assertEquals("Porridge", lunch.viewModel.foodsLiveData.getValue().get(1).getName());
        lunch.binding.addButton.performClick();
        idle();

        FoodActivity diary = openDiary();
        // Lunch, slot 1, holds the favourite's 255 Cal.
        assertEquals(255f, ((Meal) diary.mealAdapter.meals.get(1)).getEnergy(), 0.01f);
        // 510 = 255 for breakfast + 255 for lunch on the same day.
        assertEquals("510/1850 Cal", ((TextView) diary.binding.caloriesText).getText().toString());
    }

    /** Opens the meal's food row in FoodDetailActivity, lets the screen act, hands its result back. */
    private static void detail(LogMealActivity meal, int position, java.util.function.Consumer<FoodDetailActivity> act) {
        ((FoodRowViewHolder) PlansTest.row(meal.binding.foodList, position)).actionView.performClick();
        Intent i = next(meal);
        assertEquals(FoodDetailActivity.class.getName(), i.getComponent().getClassName());
        FoodDetailActivity d = Robolectric.buildActivity(FoodDetailActivity.class, i).setup().get();
        idle();
        // act must finish the detail screen; its result is then handed to the meal with the
        // original request intent.
        act.accept(d);
        assertTrue(d.isFinishing());
        shadowOf(meal).receiveResult(i, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        idle();
    }

    @Test
    public void aLoggedFoodsPortionIsEditedAndAnotherDeletedInItsDetail() {
        LogMealActivity dinner = openMeal(openDiary(), 2);
        pickFoods(dinner, search -> {
            searchAndPick(search, "banana");
            searchAndPick(search, "apple");
        });
        detail(dinner, 0, d -> {
            // Portion 2 for the first food.
            d.binding.scaleEdit.setText("2");
            d.binding.saveButton.performClick();
        });
        // Deleting the second food leaves one picked food.
        detail(dinner, 1, d -> d.binding.deleteButton.performClick());
        assertEquals(1, dinner.viewModel.foodsLiveData.getValue().size());
        dinner.binding.addButton.performClick();
        idle();

        FoodActivity diary = openDiary();
        // 210 = two bananas of 105 Cal each; the deleted food adds nothing.
        assertEquals("210/1850 Cal", ((TextView) diary.binding.caloriesText).getText().toString());
        // The diary's add button opens the nutrient breakdown.
        diary.binding.addButton.performClick();
        Intent i = next(diary);
        assertEquals(LearnMoreActivity.class.getName(), i.getComponent().getClassName());
        LearnMoreActivity more = Robolectric.buildActivity(LearnMoreActivity.class, i).setup().get();
        idle();
        // row 0 of the nutrients is the day's protein: two bananas of 1.3 g
        assertEquals(2.6f, ((NutritionData) ((java.util.List) more.nutrientAdapter.data).get(0)).value, 0.01f);
    }

    /** A food opened from My foods and saved at another portion is picked at that portion, once. */
    @Test
    public void aPortionSavedInTheDetailOfMyFoodIsWhatIsPicked() {
        LogMealActivity meal = openMeal(openDiary(), 0);
        pickFoods(meal, search -> {
            addAndPickMyFood(search);
            // Tapping the row itself, not its thumbnail, opens the food's detail screen.
            row(fragment(search, FoodFragment.class).binding.secondRecyclerView, 0).performClick();
            Intent i = next(search);
            FoodDetailActivity d = Robolectric.buildActivity(FoodDetailActivity.class, i).setup().get();
            d.binding.scaleEdit.setText("2");
            d.binding.saveButton.performClick();
            // The detail's result goes back to the search screen, not the meal.
            shadowOf(search).receiveResult(i, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
            idle();
        });
        // One food: the detail's save replaced the earlier pick of Porridge rather than adding a
        // second.
        assertEquals(1, meal.viewModel.foodsLiveData.getValue().size());
        // The kept pick has the saved portion.
        assertEquals(2f, meal.viewModel.foodsLiveData.getValue().get(0).scale, 0f);
    }

    @Test
    public void aBarOfTheEightyDayChartSwitchesTheDiaryToThatDay() {
        FoodActivity diary = openDiary();
        // The chart has one entry per day, 80 in all.
        assertEquals(80, diary.binding.chart.getData().getEntryCount());
        // Bars are keyed by days since the epoch, so yesterday's x is today - 1.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        // Highlighting yesterday's bar switches the diary's current day.
        diary.binding.chart.highlightValue(today - 1, 0);
        idle();
        assertEquals(today - 1, diary.getCurrentDay());
        LogMealActivity breakfast = openMeal(diary, 0);
        pickFoods(breakfast, search -> searchAndPick(search, "banana"));
        breakfast.binding.addButton.performClick();
        idle();

        FoodActivity again = openDiary();
        // A reopened diary shows today, with nothing logged.
        assertEquals("0/1850 Cal", ((TextView) again.binding.caloriesText).getText().toString());
        // Yesterday's bar holds the banana's 105 Cal.
        assertEquals(105f, again.binding.chart.getData().getEntryForX(today - 1, 0).getY(), 0.01f);
        again.binding.chart.highlightValue(today - 1, 0);
        idle();
        // Highlighting the bar again shows that day's total.
        assertEquals("105/1850 Cal", ((TextView) again.binding.caloriesText).getText().toString());
    }

    @Test
    public void aFoodMarkedFavouriteInItsDetailIsListedInTheLibraryTab() {
        // Slot 3 of the meals list.
        LogMealActivity snack = openMeal(openDiary(), 3);
        pickFoods(snack, search -> searchAndPick(search, "apple"));
        detail(snack, 0, d -> {
            // The status icon marks the food favourite; cancel then finishes the detail, as
            // detail() requires.
            d.binding.statusIcon.performClick();
            idle();
            d.binding.cancelButton.performClick();
        });
        pickFoods(snack, search -> {
            FoodLibraryFragment library = fragment(search, FoodLibraryFragment.class);
            // The library lists the favourite, and the recent list the one apple picked.
            assertEquals(1, library.libraryAdapter.getItemCount());
            assertEquals(1, library.recentAdapter.getItemCount());
        });
    }

    @Test
    public void aFoodOfMyOwnIsEditedThenDeletedAndIsGone() {
        FoodActivity diary = openDiary();
        // The diary menu opens My foods.
        shadowOf(diary).clickMenuItem(R.id.action_my_food);
        Intent i = next(diary);
        assertEquals(MyFoodActivity.class.getName(), i.getComponent().getClassName());
        MyFoodActivity mine = Robolectric.buildActivity(MyFoodActivity.class, i).setup().get();
        idle();
        // The title opens the add-food form.
        mine.binding.titleView.performClick();
        AddFoodActivity form = Robolectric.buildActivity(AddFoodActivity.class, next(mine)).setup().get();
        form.binding.edtFoodName.setText("Toast");
        form.binding.edtCalories.setText("80");
        form.binding.saveButton.performClick();
        idle();
        // The new food is listed.
        assertEquals(1, mine.foodAdapter.getItemCount());

        ((FoodViewHolder2) PlansTest.row(mine.binding.secondRecyclerView, 0)).container.performClick();
        // Tapping the row's container opens the same form filled with the saved food.
        AddFoodActivity edit = Robolectric.buildActivity(AddFoodActivity.class, next(mine)).setup().get();
        assertEquals("80", edit.binding.edtCalories.getText().toString());
        edit.binding.edtCalories.setText("120");
        edit.binding.saveButton.performClick();
        idle();
        // Still one item: the edit replaced the food rather than adding a second.
        assertEquals(1, mine.foodAdapter.getItemCount());
        assertTrue(((FoodViewHolder2) PlansTest.row(mine.binding.secondRecyclerView, 0)).descriptionText.getText().toString().startsWith("120 Cal"));

        ((FoodViewHolder2) PlansTest.row(mine.binding.secondRecyclerView, 0)).iconImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The icon asks to delete, and the positive button confirms.
        idle();
        assertEquals(0, mine.foodAdapter.getItemCount());
        // Reopened from the same intent, the list is still empty, so the delete reached storage.
        MyFoodActivity reopened = Robolectric.buildActivity(MyFoodActivity.class, i).setup().get();
        idle();
        assertEquals(0, reopened.foodAdapter.getItemCount());
    }

    @Test
    public void aCalorieGoalOutsideItsRangeIsRefused() {
        FoodActivity diary = openDiary();
        shadowOf(diary).clickMenuItem(R.id.action_calorie_goal);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 1850 is the goal shown before any change.
        assertEquals(1850, diary.caloriePicker.getValue());
        // The picker keeps only a value within its bounds; whatever it keeps must lie in
        // 100..9000.
        diary.caloriePicker.setValue(20000);
        int picked = diary.caloriePicker.getValue();
        assertTrue(picked + " outside 100..9000", picked >= 100 && picked <= 9000);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The kept value is stored as TARGET_CALORIES.
        assertEquals(picked, PreferenceManager.getDefaultSharedPreferences(diary).getInt("TARGET_CALORIES", 0));
        // 0 Cal, since nothing is logged today.
        assertEquals("0/" + picked + " Cal", ((TextView) diary.binding.caloriesText).getText().toString());
    }

    private static DietActivity openDietPlan() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer's diet plan item opens the diet plan list.
        drawer.getMenu().performIdentifierAction(R.id.nav_diet_plan, 0);
        Intent i = next(main);
        assertEquals(DietActivity.class.getName(), i.getComponent().getClassName());
        DietActivity diet = Robolectric.buildActivity(DietActivity.class, i).setup().get();
        idle();
        return diet;
    }

    @Test
    public void aDietDayMarkedDoneStaysMarked() {
        DietActivity diet = openDietPlan();
        ((TextItemViewHolder) PlansTest.row(diet.mMealRc, 2)).container.performClick();
        // Row 2 opens day 3, sent as the DAY extra.
        Intent i = next(diet);
        assertEquals(MealDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("DAY", 0));
        MealDetailActivity day = Robolectric.buildActivity(MealDetailActivity.class, i).setup().get();
        // Day 3's first meal text, compared below with day 4's.
        String breakfast = ((ImageItemViewHolder) PlansTest.row(day.findViewById(R.id.rc_meal_detail), 0)).subtitle.getText().toString();
        // Done finishes the day screen.
        day.findViewById(R.id.btn_done).performClick();
        assertTrue(day.isFinishing());
        // each day has its own meals
        i.putExtra("DAY", 4);
        // The same intent with DAY 4 opens another day.
        MealDetailActivity fourth = Robolectric.buildActivity(MealDetailActivity.class, i).setup().get();
        assertFalse(breakfast.equals(((ImageItemViewHolder) PlansTest.row(fourth.findViewById(R.id.rc_meal_detail), 0)).subtitle.getText().toString()));

        DietActivity again = openDietPlan();
        // Day 3 is stored as done.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(again).getBoolean("IS_DONE_DIET3", false));
        // One done day out of thirty.
        assertEquals("1/30", again.mProgressTxt.getText().toString());
        // Only the done day's row shows its icon.
        assertEquals(View.VISIBLE, ((TextItemViewHolder) PlansTest.row(again.mMealRc, 2)).icon.getVisibility());
        assertEquals(View.INVISIBLE, ((TextItemViewHolder) PlansTest.row(again.mMealRc, 1)).icon.getVisibility());
    }

    @Test
    public void aTickedShoppingItemStaysTicked() {
        DietActivity diet = openDietPlan();
        // The shopping-list button opens the list.
        diet.findViewById(R.id.btn_shopping_list).performClick();
        Intent i = next(diet);
        assertEquals(ShoppingListActivity.class.getName(), i.getComponent().getClassName());
        ShoppingListActivity shop = Robolectric.buildActivity(ShoppingListActivity.class, i).setup().get();
        idle();
        DietChoiceFragment week = fragment(shop, DietChoiceFragment.class);
        ((ShoppingItemHolder) PlansTest.row(week.recyclerView, 1)).checkBox.performClick();
        // Ticking row 1 stores SHOPPING_OK_101 at once.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(shop).getBoolean("SHOPPING_OK_101", false));

        ShoppingListActivity reopened = Robolectric.buildActivity(ShoppingListActivity.class, i).setup().get();
        idle();
        DietChoiceFragment again = fragment(reopened, DietChoiceFragment.class);
        // Reopened, row 1 is still ticked, and row 0, never ticked, is not.
        assertTrue(((ShoppingItemHolder) PlansTest.row(again.recyclerView, 1)).checkBox.isChecked());
        assertFalse(((ShoppingItemHolder) PlansTest.row(again.recyclerView, 0)).checkBox.isChecked());
    }
}
