/*
 * Builds the tile list for one explore group. It reads the group number from the intent, keeps the
 * catalogue categories whose type matches it, and passes them to a MultiTypeAdapter section inside
 * a SectionedRecyclerViewAdapter.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MultiTypeAdapter;

import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * The workouts of one explore group (catalogue categories of the "TYPE" extra) as tiles
 * (MultiTypeAdapter type 0); a tile opens its workout as the home does.
 */
public class ExploreDetailActivity extends AppCompatActivity {
    public RecyclerView mDetailExploreRc;
    public SectionedRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        new ExploreDetailActivity_ViewBinding(this, getWindow().getDecorView());
        // Without a TYPE extra, the screen shows group 1.
        int type = getIntent().getIntExtra("TYPE", 1);
        ArrayList<CategoryObject> items = new ArrayList<>();
        // Tiles keep the iteration order of the map from getCategoryMap, with no sorting. A type
        // with no categories gives an empty section.
        for (CategoryObject category : ((FitnessApplication) getApplicationContext()).dataManager.getCategoryMap().values()) {
            if (category.type == type) items.add(category);
        }
        adapter = new SectionedRecyclerViewAdapter();
        // The whole list is one section, and the sectioned adapter wraps it so the RecyclerView
        // gets a standard adapter.
        adapter.addSection(new MultiTypeAdapter(items, this));
        mDetailExploreRc.setLayoutManager(new LinearLayoutManager(this));
        mDetailExploreRc.setAdapter(adapter);
    }
}
