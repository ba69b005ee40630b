/*
 * Lets the user browse the exercise catalogue in a list, narrowing it either by a category picked
 * from the options menu or by a name typed into the action-bar search view. onCreate loads the
 * full list from the application's data manager once and shows every exercise. filterByCategory
 * and onQueryTextChange then each rebuild the adapter's items from that stored list, so the stored
 * list itself is never altered. Pressing back or home returns selectedIndices to the caller under
 * ADD_ACTIONS. A banner ad stays hidden unless the settings allow ads.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import model.Exercise;

import app.ui.adapter.ExerciseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import locale.LocaleHelper;

import settings.SettingsStore;

public class SelectExerciseActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Full, unfiltered exercise list from the data manager; every filter reads from it, and it
     * stays null when the activity starts without extras.
     */
    public ArrayList exerciseList;
    public ExerciseAdapter adapter;
    /**
     * Sent back to the caller on back press; it starts empty and no code in this class adds to it.
     */
    public ArrayList<Integer> selectedIndices;

    public RecyclerView recyclerView;
    public ActionBar selectionTitle;

    public Menu menu;
    /**
     * Indices 0 to 6 match the category menu items in onOptionsItemSelected; an index of 7 means
     * no category filter.
     */
    public String[] categories = new String[]{"Kick", "Punch", "Move", "Block", "Evasion", "Warm up", "Stretch"};
    public SettingsStore adHelper;

    public AdView adView;

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        // A stored tag longer than two characters keeps only its first two, so "de_DE" becomes
        // "de"; an empty tag, or one of two or fewer characters, falls back to the device
        // language.
        if (lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
        } else {
            if (lang.length() > 2)
                lang = lang.substring(0, 2);
            else
                lang = Locale.getDefault().getLanguage();
        }
        Context context = LocaleHelper.wrap(newBase, lang);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_exercise);
        adHelper = new SettingsStore(this);
        selectionTitle = getSupportActionBar();
        selectedIndices = new ArrayList<>();
        recyclerView = findViewById(R.id.rc_select_exercise);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int type = extras.getInt("PARENT");
            // PARENT 0, which getInt also returns when the key is absent, picks the selection
            // title; any other value picks the plain exercise title.
            setTitle(getString(type == 0 ? R.string.txt_select_exercise : R.string.txt_exercise));
            FitnessApplication app = ((FitnessApplication) getApplicationContext());
            exerciseList = app.dataManager.getExercises();
            adapter = new ExerciseAdapter(this, this);
            recyclerView.setAdapter(adapter);
            // Index 7 lies above the last category, so the list starts with every exercise,
            // sorted.
            filterByCategory(7);
        }

        adView = findViewById(R.id.adView);
        // Hidden first, so nothing shows when ads are off or may not be requested.
        adView.setVisibility(View.GONE);

        if (adHelper.isAdEnabled() && adHelper.canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdLoadListener(this, 13));
        }
    }

    // An index above 6 shows every exercise, otherwise only those of categories[index].
    public final void filterByCategory(int index) {
        ArrayList result = new ArrayList();
        // Matching is a case-insensitive substring test on the category, so index 5 keeps any
        // exercise whose category contains "warm up" in any case; a negative index would throw on
        // the array lookup.
        if (index > 6) {
            result.addAll(exerciseList);
        } else
            for (Exercise exercise : (ArrayList<Exercise>) exerciseList) {
                String categoryName = categories[index];
                if (exercise.category.toLowerCase().contains(categoryName.toLowerCase()))
                    result.add(exercise);
            }
        // Results are sorted with SelectExerciseComparator and copied into the adapter's existing
        // items list, which keeps the same list object, then notifyDataSetChanged redraws all
        // rows.
        Collections.sort(result, new SelectExerciseComparator());
        adapter.items.clear();
        adapter.items.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        ArrayList list = new ArrayList();
        for (Exercise exercise : (ArrayList<Exercise>) exerciseList) {
            // The search runs over the whole catalogue, not the current category, keeps the
            // catalogue's order without sorting, and an empty query matches every exercise because
            // every string contains the empty string.
            if (exercise.name.toLowerCase().contains(str.toLowerCase())) {
                list.add(exercise);
            }
        }
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // Returning false leaves the SearchView to apply its default handling as well.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration override) {
        if (override != null) {
            // Do not let the override configuration's uiMode have an effect.
            int originalUiMode = override.uiMode;
            // Every field is replaced by the base context's configuration, and only the uiMode
            // that arrived in the override is put back afterwards.
            override.setTo(getBaseContext().getResources().getConfiguration());
            override.uiMode = originalUiMode;
        }
        super.applyOverrideConfiguration(override);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 1111 with RESULT_OK is handled; the list then switches to the
            // stretch category, index 6.
            if (requestCode == 1111) {
                Bundle extras = data.getExtras();
                extras.getBoolean("PREMIUM_MEMBER", false);
                filterByCategory(6);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = this.getIntent();
        Bundle bundle = new Bundle();
        // The launching intent is reused, so its original extras go back along with ADD_ACTIONS;
        // -1 is the value of RESULT_OK.
        bundle.putIntegerArrayList("ADD_ACTIONS", selectedIndices);
        intent.putExtras(bundle);
        setResult(-1, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_exercise, menu);
        this.menu = menu;

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.txt_search_hint));
        // Registering this activity routes each change of the typed text into onQueryTextChange.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home acts like back and so also returns the selection; each category item filters first
        // and still passes the item on to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.mn_all_exercise:
                filterByCategory(7);
                return super.onOptionsItemSelected(menuItem);
            case R.id.mn_kick:
                filterByCategory(0);
                return super.onOptionsItemSelected(menuItem);
            case R.id.mn_punch:
                filterByCategory(1);
                return super.onOptionsItemSelected(menuItem);
            case R.id.mn_move:
                filterByCategory(2);
                return super.onOptionsItemSelected(menuItem);
            case R.id.mn_block:
                filterByCategory(3);
                return super.onOptionsItemSelected(menuItem);
            case R.id.mn_evasion:
                filterByCategory(4);
                return super.onOptionsItemSelected(menuItem);
            case R.id.mn_warm:
                filterByCategory(5);
                return super.onOptionsItemSelected(menuItem);
            case R.id.mn_stretch:
                filterByCategory(6);
                return super.onOptionsItemSelected(menuItem);
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

}
