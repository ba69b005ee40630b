/*
 * Builds the five-week shopping list screen. onCreate fills two parallel lists, one entry per week
 * for the standard and one for the vegetarian products, before the pager's adapter is attached, so
 * the pages can find them when created. TabLayout then takes its tabs from that pager.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui2.PagerFragmentAdapter;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.IdTagList;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The weekly shopping list: five week tabs (PagerFragmentAdapter kind 0), each with the standard
 * and the vegetarian products of that week (R.array.standard_products, R.array.vegetarian_products;
 * id = week number, so each week keeps its own ticks).
 */
public class ShoppingListActivity extends AppCompatActivity {
    /**
     * Index i holds week i + 1, so week 3 is at index 2; vegetarianProducts follows the same
     * order.
     */
    public final ArrayList<IdTagList> standardProducts = new ArrayList<>();
    public final ArrayList<IdTagList> vegetarianProducts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Weeks run 1 to 5 inclusive, so each list ends with exactly five entries.
        for (int week = 1; week <= 5; week++) {
            standardProducts.add(products(week, R.array.standard_products));
            vegetarianProducts.add(products(week, R.array.vegetarian_products));
        }
        ViewPager pager = findViewById(R.id.vp_shopping);
        pager.setAdapter(new PagerFragmentAdapter(this, getSupportFragmentManager(), 0));
        TabLayout tabs = findViewById(R.id.tab_shopping);
        tabs.setupWithViewPager(pager);
    }

    private IdTagList products(int week, int arrayId) {
        IdTagList list = new IdTagList();
        list.id = week;
        // Copying into a new ArrayList gives every week its own resizable list, so changing one
        // week's labels leaves the other weeks untouched.
        list.labels = new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
        return list;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
