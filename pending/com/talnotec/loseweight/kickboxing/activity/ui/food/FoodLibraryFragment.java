package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.loseweight.kickboxing.R;

import foodui.FoodAdapter;
import foodui.FoodItemListener;
import foodui.FoodViewModel;

import json.JsonMapper;

import model.FoodRecord;

/**
 * Shows the recent foods and the full food library in two lists. Both adapters use this fragment
 * as their listener, so item actions from either list come back here.
 */
public class FoodLibraryFragment extends Fragment implements FoodItemListener
{


    @BindView(R.id.rc_food)
    public RecyclerView mFoodLibList;

    @BindView(R.id.rc_food_recent)
    public RecyclerView mFoodRecent;

    public FoodAdapter recentAdapter;

    public FoodAdapter libraryAdapter;

    public FoodViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The provider is keyed on the owner from H(). Any fragment that uses the same owner gets
        // the same FoodViewModel and therefore shares its food selection.
        viewModel = new ViewModelProvider(H()).get(FoodViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_food_library, container, false);

        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public void onAddFood(FoodRecord food)
    {
        viewModel.removeFood(food);
    }

    @Override
    @SuppressLint("CheckResult")
    public void s0(Bundle savedInstanceState, View view)
    {
        mFoodLibList.setLayoutManager(new LinearLayoutManager(1));
        // Only the library list has nested scrolling turned off, so it scrolls with its parent
        // instead of on its own.
        mFoodLibList.setNestedScrollingEnabled(false);

        mFoodRecent.setLayoutManager(new LinearLayoutManager(1));

        mFoodLibList.addItemDecoration(new i_2(J()), -1);
        mFoodRecent.addItemDecoration(new i_2(J()), -1);

        // Each list needs its own adapter, because each query below feeds a different list.
        recentAdapter = new FoodAdapter(this);
        libraryAdapter = new FoodAdapter(this);

        mFoodRecent.setAdapter(recentAdapter);
        mFoodLibList.setAdapter(libraryAdapter);

        viewModel.repository.dao.getRecentFoods().e(H(), list -> recentAdapter.setFoods(list));
        viewModel.repository.dao.getFoodLibrary().e(H(), list -> libraryAdapter.setFoods(list));

    }

    @Override
    public void onRemoveFood(FoodRecord item)
    {
        viewModel.addFood(item);
    }

    @Override
    public void onFoodClick(FoodRecord food)
    {
        // The food goes over as JSON under "FOOD_ITEM", with OPTION 2. FoodDetailActivity must
        // read the same keys, and result handling must match request code 1222.
        Intent i = new Intent(H(), FoodDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("FOOD_ITEM", new JsonMapper().toJson(food));
        b.putInt("OPTION", 2);
        i.putExtras(b);

        startActivityForResult(i, 1222);
    }
}
