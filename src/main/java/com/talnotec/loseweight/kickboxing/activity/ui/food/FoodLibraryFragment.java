/*
 * Shows two food lists, recent and favourite, each fed by a DAO LiveData query and drawn by its
 * own FoodAdapter. Both adapters report back to this fragment, which turns picks and unpicks into
 * adds and removes on the activity-scoped NutritionViewModel. A tap on a food opens
 * FoodDetailActivity with the food as JSON, and a successful result is handed to the view model.
 * The view model is fetched in onCreate, which the fragment lifecycle runs before onViewCreated
 * reads viewModel.repository.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import com.talnotec.loseweight.kickboxing.R;

import foodui.FoodAdapter;
import foodui.FoodItemListener;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import com.google.gson.Gson;


public class FoodLibraryFragment extends Fragment implements FoodItemListener
{


    @BindView(R.id.rc_food)
    public RecyclerView mFoodLibList;

    @BindView(R.id.rc_food_recent)
    public RecyclerView mFoodRecent;

    public FoodAdapter recentAdapter;

    public FoodAdapter libraryAdapter;

    public NutritionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The provider is keyed on the owner from requireActivity(). Any fragment that uses the same owner gets
        // the same NutritionViewModel and therefore shares its food selection.
        viewModel = new ViewModelProvider(requireActivity()).get(NutritionViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_food_library, container, false);

        // The binding object is not kept; its constructor assigns the two RecyclerView fields that
        // onViewCreated needs.
        new FoodLibraryFragment_ViewBinding(this, view);

        return view;
    }

    @Override
    public void onFoodUnpicked(Food food)
    {
        viewModel.removeFood(food);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        mFoodLibList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mFoodLibList.setNestedScrollingEnabled(false);

        mFoodRecent.setLayoutManager(new LinearLayoutManager(requireContext()));

        // An index of -1 appends each divider after any existing decorations.
        mFoodLibList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        mFoodRecent.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);

        // Both adapters take this fragment as their FoodItemListener, so picks from either list
        // end up in the same view model.
        recentAdapter = new FoodAdapter(this);
        libraryAdapter = new FoodAdapter(this);

        mFoodRecent.setAdapter(recentAdapter);
        mFoodLibList.setAdapter(libraryAdapter);

        // Observing with the view lifecycle owner stops updates at onDestroyView, so a recreated
        // view adds fresh observers instead of stacking them on old ones.
        viewModel.repository.dao.getFoodRecent().observe(getViewLifecycleOwner(), list -> recentAdapter.setFoods(list));
        viewModel.repository.dao.getFoodFavorite().observe(getViewLifecycleOwner(), list -> libraryAdapter.setFoods(list));

    }

    @Override
    public void onFoodPicked(Food item)
    {
        viewModel.addFood(item);
    }

    @Override
    public void onFoodClick(Food food)
    {
        // The food travels as a Gson JSON string under FOOD_ITEM, with OPTION set to 2; request
        // code 1222 must match the check in onActivityResult.
        Intent i = new Intent(requireActivity(), FoodDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("FOOD_ITEM", new Gson().toJson(food));
        b.putInt("OPTION", 2);
        i.putExtras(b);

        startActivityForResult(i, 1222);
    }

    /** The detail screen's save or delete changes the picks. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1222) viewModel.applyFoodDetail(data);
    }
}
