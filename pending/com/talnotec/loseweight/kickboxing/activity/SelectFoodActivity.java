/*
 * Lets the user tick foods from the full food list and hands the ticks back to the caller.
 * onCreate reads a boolean array from the "SELECTED" extra, marks the matching foods, appends four
 * category header rows, sorts the list and gives it to a NutritionFoodAdapter in food-only mode.
 * Row clicks come back through onFoodChecked, which writes into selections, and onBackPressed
 * returns that array as "CUSTOM_SELECTS". The options menu narrows the rows by category through a
 * four-bit mask that filterFood applies to the full list, which it never changes.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.k;
import c.t.j;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.common.adapter.NutritionFoodAdapter;

import app.fitness.kickboxing.core.model.FoodItem;
import app.fitness.kickboxing.core.ui.BannerAdListener;
import app.fitness.kickboxing.core.ui.FoodOrderComparator;
import app.fitness.kickboxing.core.util.AdPolicy;
import app.fitness.kickboxing.core.util.WorkoutDatabase;

import e.d.b.a.a.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectFoodActivity extends k implements NutritionFoodAdapter.FoodActionListener {
    public final static int NONE = 0;
    public AdPolicy adConfig;
    public RecyclerView foodList;
    public NutritionFoodAdapter foodAdapter;
    public Bundle extras;
    public Menu optionsMenu;
    /**
     * One bit per category, bit (category - 1); 0x0f starts with all four categories shown,
     * matching the four menu items that onCreateOptionsMenu checks.
     */
    public int categoryFilter = 0x0f;
    /**
     * Indexed by food id: onCreate reads its first 42 entries and onFoodChecked writes entry
     * foodID.
     */
    public boolean[] selections;
    public List<FoodItem> foods;
    public AdView adView;

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // Sends selections, as updated by onFoodChecked, back on the launching intent with
        // RESULT_OK.
        bundle.putBooleanArray("CUSTOM_SELECTS", selections);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        i.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_food);
        foodList = findViewById(R.id.rc_select_food);
        adConfig = new AdPolicy(this);

        WorkoutDatabase.init(this, "workout.db");
        extras = getIntent().getExtras();
        // Position i in this list is matched to selections[i] in the loop below, so it must be
        // read before the headers are appended and before sorting.
        foods = ((FitnessApplication) getApplicationContext()).foodDB.getAllFoods();
        if (extras != null) {
            selections = extras.getBooleanArray("SELECTED");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        foodAdapter = new NutritionFoodAdapter(this, NutritionFoodAdapter.MODE_ONLY_FOOD);

        foodList.setLayoutManager(layoutManager);
        foodList.setAdapter(foodAdapter);

        // Expects selections to be non-null with at least 42 entries and foods to hold at least 42
        // items; for example, selections[5] true marks foods.get(5) as selected.
        for (int i = 0; i < 42; i++) {
            if (selections[i]) {
                foods.get(i).selected = true;
            }
        }

        // Four header rows, one per category type 1 to 4, added to the same list so the sort
        // places them among the foods; the adapter draws a header for any row whose viewType is
        // not 1.
        foods.add(new FoodItem(0, NutritionFoodAdapter.TYPE_CALO));
        foods.add(new FoodItem(14, NutritionFoodAdapter.TYPE_PROTE));
        foods.add(new FoodItem(28, NutritionFoodAdapter.TYPE_VITAMIN));
        foods.add(new FoodItem(40, NutritionFoodAdapter.TYPE_ADDITIONAL));

        // The order comes from FoodOrderComparator, and replaceFoods copies the list's contents
        // into the adapter, so later filtering starts again from this sorted list.
        Collections.sort(foods, FoodOrderComparator.INSTANCE);
        foodAdapter.replaceFoods(foods);

        adView = findViewById(R.id.adView);
        // Hidden from the start; the request below is made only when AdPolicy reports both ads and
        // banners as enabled.
        adView.setVisibility(View.GONE);
        if (adConfig.isAdEnabled() && adConfig.isBannerEnabled()) {
            c_2 adRequest = e.a.b.a.a.u();
            adView.a(adRequest);
            adView.setAdListener(new BannerAdListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_food, menu);
        optionsMenu = menu;
        // All four start checked to match the initial mask 0x0f.
        optionsMenu.findItem(R.id.mn_calcium).setChecked(true);
        optionsMenu.findItem(R.id.mn_protein).setChecked(true);
        optionsMenu.findItem(R.id.mn_vitamin).setChecked(true);
        optionsMenu.findItem(R.id.mn_additional).setChecked(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.mn_protein:
                // The state before the toggle decides the change: an unchecked item sets its bit,
                // a checked one clears it. Example: unchecking protein from 0x0f gives 15 & ~2 =
                // 13 (binary 1101), so categories 1, 3 and 4 stay listed.
                categoryFilter = !item.isChecked() ? categoryFilter | 2 : categoryFilter & ~2;
                filterFood(categoryFilter);
                item.setChecked(!item.isChecked());
                break;

            case R.id.mn_vitamin:
                categoryFilter = !item.isChecked() ? categoryFilter | 4 : categoryFilter & ~4;
                filterFood(categoryFilter);
                item.setChecked(!item.isChecked());
                break;

            case R.id.mn_calcium:
                // The calcium item owns bit 1, which filterFood reads for category 1 (TYPE_CALO).
                categoryFilter = !item.isChecked() ? categoryFilter | 1 : categoryFilter & ~1;
                filterFood(categoryFilter);
                item.setChecked(!item.isChecked());
                break;

            case R.id.mn_additional:
                categoryFilter = !item.isChecked() ? categoryFilter | 8 : categoryFilter & ~8;
                filterFood(categoryFilter);
                item.setChecked(!item.isChecked());
                break;
        }
        // The four filter cases break rather than return, so they also reach the superclass
        // handler.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps the incoming uiMode but replaces every other field with the base context's current
        // configuration; a null override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences preferences = j.a(newBase);
        String lang = preferences.getString("ST_LANGUAGE", "");

        String languageToLoad;
        // Only a stored value longer than two characters is cut to its first two, e.g. "en_US"
        // gives "en"; a value of two characters or fewer, including the empty default, uses the
        // device's default language.
        if (!lang.isEmpty() && lang.length() > 2) {
            languageToLoad = lang.substring(0, 2);
        } else {
            languageToLoad = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(e.d.b.b.a.N(newBase, languageToLoad));
    }

    @Override
    public void onFoodChecked(int foodID, boolean newValue) {
        // foodID is the food's id as sent by the adapter, not its row position, so every id must
        // be a valid index into selections.
        selections[foodID] = newValue;
    }

    /**
     * No action needed here: in MODE_ONLY_FOOD the adapter keeps the delete icon hidden.
     */
    @Override
    public void onFoodDeleted(int foodID) {

    }

    /**
     * No action needed here: in MODE_ONLY_FOOD the adapter keeps the add icon hidden.
     */
    @Override
    public void onCategoryAdd(int categoryID) {

    }

    private void filterFood(int category) {
        // keeps the items whose bit (category - 1) is set in the filter mask
        List<FoodItem> filteredFoodList = new ArrayList<>();
        for (FoodItem item : foods) {
            int categoryID = item.category;
            // Example: with mask 13 (binary 1101), a category-2 item gives (13 >> 1) & 1 = 0 and
            // is dropped, while category 3 gives (13 >> 2) & 1 = 1 and is kept.
            if (((category >> (categoryID - 1)) & 1) == 1) {
                filteredFoodList.add(item);
            }
        }

        // Always built from the full foods list, so turning a category back on restores its rows
        // with their selected flags intact.
        foodAdapter.replaceFoods(filteredFoodList);
    }

}
