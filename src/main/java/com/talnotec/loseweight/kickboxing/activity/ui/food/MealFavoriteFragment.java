/*
 * Fills two lists from DAO LiveData, favourite meals in the inner FavoriteMealAdapter and the
 * user's own foods in a FoodAdapter. Unticking a meal row removes its foods again through
 * removeFavoriteItems, while single foods are added or removed through the FoodItemListener
 * callbacks. Tapping a food opens FoodDetailActivity, and its successful result goes to the view
 * model.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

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
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;

import foodui.FoodAdapter;
import foodui.FoodItemListener;
import foodui.FoodViewHolder;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

import com.talnotec.loseweight.kickboxing.model.MealFavorite;

/**
 * Shows favourite meals and the user's own foods. Ticking a meal adds all of its foods to the
 * shared selection in NutritionViewModel.
 */
public class MealFavoriteFragment extends Fragment implements FoodItemListener
{


    @BindView(R.id.rc_meal)
    public RecyclerView mMealFavList;

    @BindView(R.id.rc_my_food)
    public RecyclerView mMyFoodList;

    public FoodAdapter myFoodAdapter;
    public FavoriteMealAdapter adapter;

    public NutritionViewModel viewModel;

    @Override 
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null)
        {
            bundle.getLong("DATE");
            bundle.getInt("RECIPE");
        }
        // The provider is keyed on the owner from requireActivity(). The selection is therefore shared with the
        // other food fragments that use the same owner.
        viewModel = new ViewModelProvider(requireActivity()).get(NutritionViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_meal_favorite, container, false);

        new MealFavoriteFragment_ViewBinding(this, view);

        return view;
    }

    @Override
    public void onFoodUnpicked(Food food)
    {
        viewModel.removeFood(food);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        adapter = new FavoriteMealAdapter();
        mMealFavList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMealFavList.setNestedScrollingEnabled(false);
        mMealFavList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        mMealFavList.setAdapter(adapter);

        // myFoodAdapter reports to this fragment, so single foods go through onFoodPicked and
        // onFoodUnpicked.
        myFoodAdapter = new FoodAdapter(this);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMyFoodList.setAdapter(myFoodAdapter);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        // Both observers use the view lifecycle owner, so they stop at onDestroyView and a
        // recreated view does not add to older ones.
        viewModel.repository.dao.getMyFood().observe(getViewLifecycleOwner(), list -> myFoodAdapter.setFoods(list));
        viewModel.repository.dao.getMealFavorites().observe(getViewLifecycleOwner(), list -> {
            adapter.items.clear();
            adapter.items.addAll(list);
            // Grows the tick array to the list size, keeping old flags and adding false ones; with
            // 100 flags and 130 meals it becomes 130 long. It never shrinks, and flags follow
            // positions, not meals.
            if (adapter.selected.length < adapter.items.size())
            {
                adapter.selected = Arrays.copyOf(adapter.selected, adapter.items.size());
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Opens AddFoodActivity and expects no result back.
     */
    @OnClick
    public void addFood()
    {
        startActivity(new Intent(requireActivity(), AddFoodActivity.class));
    }

    @Override
    public void onFoodPicked(Food item)
    {
        viewModel.addFood(item);
    }

    @Override
    public void onFoodClick(Food food)
    {
        // Same hand-off as in the library list: Gson JSON under FOOD_ITEM, OPTION 2, and request
        // code 1222, which onActivityResult checks.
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

    /**
     * Lists MealFavorite rows from items, with one tick flag per position in selected; ticks
     * change the view model selection directly.
     */
    public final class FavoriteMealAdapter extends RecyclerView.Adapter
    {
        /**
         * Raw list; onBindViewHolder casts every entry to MealFavorite.
         */
        public ArrayList items = new ArrayList<>();
        /**
         * One tick flag per adapter position, with room for at least 100 rows.
         */
        public boolean[] selected = new boolean[100];

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false);

            return new FoodViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            FoodViewHolder item = (FoodViewHolder) holder;
            MealFavorite meal = (MealFavorite) items.get(position);
            item.nameText.setText(meal.name);
            // For energy 350 and descriptions "rice, egg" the detail line reads "350 Cal | rice,
            // egg".
            item.detailText.setText(new StringBuilder().append(meal.energy).append(" Cal | ").append(meal.descriptions).toString());

            item.detailText.setVisibility(View.VISIBLE);
            // A ticked row shows the done icon and hides extraView; an unticked one shows the
            // verified icon.
            if (selected[position])
            {
                item.extraView.setVisibility(View.GONE);
                item.actionIcon.setImageResource(R.drawable.ic_done);
            }
            else
            {
                item.actionIcon.setImageResource(R.drawable.ic_verified);
            }
            // A tap anywhere on the row runs the icon's click, so both toggle the same flag.
            item.itemView.setOnClickListener(v -> item.actionIcon.performClick());
            // The listener keeps the position from this bind. Ticking adds every food of the meal
            // with one addFood call each; unticking removes them and shows extraView again.
            item.actionIcon.setOnClickListener(v -> {
                selected[position] = !selected[position];
                if (selected[position])
                {
                    for (Food food : meal.foods)
                    {
                        viewModel.addFood(food);
                    }
                    item.extraView.setVisibility(View.GONE);
                    item.actionIcon.setImageResource(R.drawable.ic_done);
                }
                else
                {
                    removeFavoriteItems(meal);
                    item.actionIcon.setImageResource(R.drawable.ic_verified);
                    item.extraView.setVisibility(View.VISIBLE);
                }

            });

        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

    }

    // Drops every food of the meal from the current selection
    public final void removeFavoriteItems(MealFavorite item)
    {
            // Each food of the meal removes at most one entry, the first with the same id; for
            // meal foods with ids 5 and 7 and selected ids 5, 7, 5, the first 5 and the 7 go and
            // one 5 stays.
            List<Food> items = item.foods;
            List<Food> list = viewModel.foodsLiveData.getValue();
                for (int i = 0; i < items.size(); i++)
                {
                    Food x = items.get(i);
                    for (int j = 0; j < list.size(); j++)
                    {
                        if (x.getId().equals(list.get(j).getId()))
                        {
                            list.remove(j);
                            break;
                        }
                    }
                }
        // Setting the edited list back notifies the view model's observers.
        viewModel.foodsLiveData.setValue(list);
    }
}
