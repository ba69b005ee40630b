/*
 * A tabbed screen for picking foods for a meal. Five fragments sit in a ViewPager with matching
 * tab titles and share the activity-scoped NutritionViewModel, whose foodsLiveData gathers the
 * picks. Both the up arrow and the back key go through onBackPressed, which returns the picked
 * list as JSON under FOOD_LIST before closing.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.ui.ResultObserver;


import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.R;

/**
 * Picks foods for the meal being logged: tabs for the food search, recent and favourite foods, my
 * foods and favourite meals, and recipes. The tabs share this activity's NutritionViewModel; on
 * leaving, the picked foods go back to the caller as json under FOOD_LIST.
 */
public class FoodSearchActivity extends AppCompatActivity {
    public ViewPager vpFood;
    public TabLayout tabFood;
    public ActionBar tabNavigator;
    public NutritionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);
        // The binding call fills vpFood and tabFood, so it must run before they are used below.
        new FoodSearchActivity_ViewBinding(this, getWindow().getDecorView());
        tabNavigator = getSupportActionBar();
        if (tabNavigator != null) tabNavigator.setDisplayHomeAsUpEnabled(true);
        // Scoping the ViewModel to the activity lets the fragments reach the same instance, and
        // with it the same picked-food list.
        viewModel = new ViewModelProvider(this).get(NutritionViewModel.class);
        Fragment[] pages = {new FoodSearchFragment(), new FoodLibraryFragment(), new MealFavoriteFragment(), new FoodFragment(), new RecipeSearchFragment()};
        // Titles match pages by index, so both arrays must keep the same order and length.
        int[] titles = {R.string.menu_search, R.string.tab_recent, R.string.tab_meals, R.string.menu_my_food, R.string.tab_recipes};
        // With this behaviour only the visible page reaches the resumed state; the other pages
        // stop at started.
        vpFood.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // Keeping all five pages off screen stops any fragment from being destroyed when the user
        // switches tabs, so each keeps its views and observers.
        vpFood.setOffscreenPageLimit(pages.length);
        tabFood.setupWithViewPager(vpFood);
        // Observed with this activity as owner, so the observer stops when the screen is
        // destroyed.
        viewModel.foodsLiveData.observe(this, new ResultObserver(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the same path as the back key, so both return the picked
            // foods.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Leaving hands the picked foods back to the meal. */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The list starts out empty, so leaving without a pick returns "[]".
        intent.putExtra("FOOD_LIST", new Gson().toJson(viewModel.foodsLiveData.getValue()));
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
