/*
 * Screen for searching recipes: the user submits a query in a SearchView, the fragment asks
 * SearchPresenter to run a search request against a RecipeSource, and results come back through
 * onRecipeListResponse, which refills the RecyclerView's adapter. onRecipeSelected sends a second
 * request built for one recipe id. onCreate must set up the presenter and source first,
 * onCreateView then binds the views, and onViewCreated wires the listener and adapter, so a query
 * can only be submitted after all three have run.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;

import adapter.RecipeAdapter;
import adapter.ResponseListener;

import java.util.List;

import source.RecipeSource;

import factory.RecipeSourceFactory;

import response.ListResponse;

import model.FoodResponse;
import model.RecipeItem;

import presenter.RecipeView;
import presenter.SearchPresenter;

public class RecipeSearchFragment extends Fragment implements SearchView.OnQueryTextListener, RecipeView, ResponseListener {
    @BindView(R.id.rc_recipe)
    public RecyclerView rcRecipe;
    public RecipeAdapter recipeAdapter;

    @BindView(R.id.at_recipe_search)
    public SearchView autoCompleteTextView;
    public SearchPresenter searchPresenter;
    public RecipeSource recipeSource;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getLong("DATE");
            getArguments().getInt("RECIPE");
        }
        String APP_ID;
        String APP_KEY;
        // Which credential pair goes to the presenter depends on whether the installed package
        // name contains "haza".
        if (FitnessApplication.getInstance(requireContext()).getPackageName().contains("haza")){
            APP_ID = "YOUR_APP_ID";
            APP_KEY = "YOUR_APP_KEY";
        }else{
            APP_ID = "YOUR_ALT_APP_ID";
            APP_KEY = "YOUR_ALT_APP_KEY";
        }
        recipeSource = RecipeSourceFactory.create(requireContext());
        this.searchPresenter = new SearchPresenter(APP_ID, APP_KEY, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipe_search, container, false);
        // Fills the @BindView fields; onViewCreated depends on them being set.
        new RecipeSearchFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.autoCompleteTextView.setOnQueryTextListener(this);
        this.rcRecipe.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets this fragment, which implements RecipeView and ResponseListener.
        this.recipeAdapter = new RecipeAdapter( this);
        this.rcRecipe.setAdapter(this.recipeAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        SearchPresenter searchPresenter = this.searchPresenter;
        RecipeSource recipeSource = this.recipeSource;
        // Any exception from building or running the request is only printed, so a failed search
        // leaves the current list as it was.
        try {
            searchPresenter.executeRequest(recipeSource, searchPresenter.requestBuilder.buildSearchRequest(s), 3);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
        // Returning false lets the SearchView perform its default action after the submit.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Returning false leaves text changes to the SearchView's default handling; searching
        // happens only on submit.
        return false;
    }

    @Override
    public void onLoading() {

    }


    @Override
    public void onRecipeListResponse(ListResponse<RecipeItem> listResponse) {
        List<RecipeItem> arrayList = listResponse.items;

        RecipeAdapter recipeAdapter = this.recipeAdapter;
        // The adapter's list is replaced in place, and itemStates is rebuilt with one false entry
        // per recipe so its length matches; 5 results give a 5-entry all-false array.
        recipeAdapter.recipes.clear();
        recipeAdapter.recipes.addAll(arrayList);
        recipeAdapter.itemStates = new boolean[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            recipeAdapter.itemStates[i] = false;
        }
        recipeAdapter.notifyDataSetChanged();
        Log.d("HAHA","RECIPE_____________Size= "+arrayList.size());
    }

    @Override
    public void onRecipeSelected(long j) {
        SearchPresenter searchPresenter = this.searchPresenter;
        RecipeSource recipeSource = this.recipeSource;
        Long recipeId = j;
        try {
            // Same pattern as submit, but the request is built for a single recipe id and passes 4
            // instead of 3; failures are printed, not rethrown.
            searchPresenter.executeRequest(recipeSource, searchPresenter.requestBuilder.buildRecipeRequest(recipeId), 4);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
    }

    @Override
    public void onFavoriteChanged(long j) {
    }

    @Override
    public void onDateChanged(long j) {
    }

    @Override
    public void onFoodResponse(FoodResponse foodResponse) {
        System.out.println("ResponseListener onFoodResponse");
    }

    @Override
    public void onFoodListResponse(ListResponse listResponse) {
        System.out.println("ResponseListener onFoodListRespone");
    }
}
