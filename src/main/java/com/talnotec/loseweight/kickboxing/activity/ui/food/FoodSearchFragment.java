/*
 * A submitted query is sent through FoodSearchClient with the language and region parts of the
 * stored locale, and results come back to onSearchResults, which refills the FoodSearchAdapter. A
 * pick reads the food by id from the DAO on an io thread and returns to the main thread. A found
 * food goes to onFoodSaved, which adds it to the activity-scoped NutritionViewModel and stores it;
 * a lookup error goes to onRecipeRemoved, which unmarks the row and drops the food from the
 * selection.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.utils.RecipeDatabase;

import settings.SettingsStore;
import data.FoodRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import foodui.FoodSearchAdapter;
import foodui.FoodSearchListener;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.List;

import model.FoodItem;

import net.HttpQueue;

import nettools.HttpQueueFactory;

import response.ListResponse;

import search.FoodSearchClient;
import search.SearchResponseListener;


/**
 * Searches foods through FoodSearchClient and lets the user pick results into the shared
 * NutritionViewModel selection. Each pick is first looked up locally by its id.
 */
public class FoodSearchFragment extends Fragment implements SearchView.OnQueryTextListener, SearchResponseListener, FoodSearchListener
{

    /**
     * Id of the latest pick from onRecipeSelected; onFoodSaved marks a result row only for a food
     * with this id.
     */
    public long selectedId = 102L;
    public SettingsStore settings;
    public static final int DEFAULT_FILTER = 0;
    @BindView(R.id.search_food)
    public SearchView searchView;

    @BindView(R.id.rc_food_search)
    public RecyclerView mFoodSearch;

    public FoodSearchAdapter searchAdapter;

    public NutritionViewModel viewModel;

    public FoodSearchClient searchManager;
    public HttpQueue searchCache;

    /**
     * Index 0 is the language and index 1 the region; there are exactly two entries once
     * onViewCreated has run.
     */
    public String[] regionLanguage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel  = new ViewModelProvider(requireActivity()).get(NutritionViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_food_search, container, false);

        new FoodSearchFragment_ViewBinding(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        settings = SettingsStore.getInstance(requireContext());
        mFoodSearch.setLayoutManager(new LinearLayoutManager(requireContext()));
        mFoodSearch.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        searchAdapter = new FoodSearchAdapter(this);
        mFoodSearch.setAdapter(searchAdapter);

        // The service credentials depend on the installed package variant
        String apiKey = FitnessApplication.getInstance(requireActivity()).getPackageName().contains("haza") ? "YOUR_API_KEY"
                : "YOUR_ALT_API_KEY";
        String apiSecret = FitnessApplication.getInstance(requireActivity()).getPackageName().contains("haza") ? "YOUR_API_SECRET"
                : "YOUR_ALT_API_SECRET";

        // A stored locale "en_US" splits into "en" and "US"; a value such as "en" gives one part,
        // so the device locale's language and country are used instead.
        regionLanguage = settings.getLocale().split("_");
        if(regionLanguage.length != 2)
        {
            regionLanguage = new String[]
            { requireContext().getResources().getConfiguration().locale.getLanguage(), requireContext().getResources().getConfiguration().locale.getCountry() };
        }
        Log.d("HAHA", "region=" + regionLanguage[1] + " language =" + regionLanguage[0]);

        searchCache = HttpQueueFactory.create(requireContext());
        searchManager = new FoodSearchClient(apiKey, apiSecret, this);
        // Registered last because onQueryTextSubmit reads searchManager, searchCache and
        // regionLanguage, which are all set above.
        searchView.setOnQueryTextListener(this);
    }

    /**
     * Same lookup as onRecipeSelected but leaves selectedId alone, so onFoodSaved marks the row
     * only if this id was already the latest pick. subscribeOn runs the query on an io thread,
     * observeOn delivers on the main thread where the adapter and LiveData.setValue are touched,
     * and a Maybe that completes empty calls neither lambda.
     */
    @Override
    @SuppressLint("CheckResult")
    public void loadRecipeDetail(long recipeId)
    {
        Maybe<Food> source = viewModel.repository.dao.getFoodNow(recipeId);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Maybe<Food> operation = source.observeOn(mainThread).subscribeOn(Schedulers.io());
        operation.subscribe(result -> onFoodSaved(result), error -> onRecipeRemoved(recipeId));
    }

    @Override
    public void onRequestDone()
    {

    }

    @Override
    @SuppressLint("CheckResult")
    public void onRecipeSelected(long id)
    {
        // Recorded before the lookup starts, so the later onFoodSaved can match the loaded food to
        // this pick.
        selectedId = id;
        Maybe<Food> source = viewModel.repository.dao.getFoodNow(id);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Maybe<Food> operation = source.observeOn(mainThread).subscribeOn(Schedulers.io());
        operation.subscribe(result -> onFoodSaved(result), error -> onRecipeRemoved(id));
    }

    @Override
    public void onRecipeRemoved(long id)
    {
        // Only the first selected food with this id is removed.
        searchAdapter.markSelected(false, id);

        List<Food> list = viewModel.foodsLiveData.getValue();
        for(int i = 0; i < list.size(); i++)
        {
            if(list.get(i).getId().equals(id))
            {
                list.remove(i);
                break;
            }
        }
        // Setting the same list back notifies the view model's observers of the removal.
        viewModel.foodsLiveData.setValue(list);
    }

    @Override
    public void onSearchResults(ListResponse<FoodItem> searchResults)
    {
        // Replaces the adapter's rows and makes selected exactly as long as the results, so flag i
        // belongs to row i and starts unticked.
        List<FoodItem> items = searchResults.items;
        searchAdapter.items.clear();
        searchAdapter.items.addAll(items);
        searchAdapter.selected = new boolean[items.size()];
        for(int i = 0; i < items.size(); i++)
        {
            searchAdapter.selected[i] = false;
        }
        searchAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRecipeListResponse(ListResponse listRecipeItems)
    {
        System.out.println("ResponseListener onRecipeListRespone");
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        String region = this.regionLanguage[1];
        String language = this.regionLanguage[0];
        // A failure to build or send the request is only printed, so the analytics event and list
        // reset below still run.
        try
        {
            this.searchManager.send(this.searchCache, this.searchManager.api.buildSearchRequest(query, region, language), 1);
        }
        catch (Exception e)
        {
            System.out.println("Exception: " + e.getMessage());
        }

        Bundle bundle = new Bundle();
        bundle.putString("Query", query);
        // Logs the raw query text under the Query key with Firebase Analytics.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("search_new_food_scr_food_search", bundle);
        // Old results and their ticks are cleared as soon as a query is submitted; new rows appear
        // when onSearchResults fires.
        for(int i = 0; i < searchAdapter.items.size(); i++)
        {
            searchAdapter.selected[i] = false;
        }
        searchAdapter.items.clear();
        searchAdapter.notifyDataSetChanged();

        // False leaves SearchView to run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query)
    {
        // Typing alone starts no search; only a submitted query does.
        return false;
    }

    @Override
    public void onFoodSaved(Food item)
    {
        // The food joins the selection at once, while the database write runs off the main thread
        // through databaseWriteExecutor.
        viewModel.addFood(item);
        FoodRepository repository = viewModel.repository;
        RecipeDatabase.databaseWriteExecutor.execute(() -> repository.saveFood(item));
        // longValue() compares the food id by value with selectedId, so a food loaded for an
        // earlier pick leaves the rows unmarked.
        if (item.getId().longValue() == selectedId)
        searchAdapter.markSelected(true, item.getId());

    }
}
