package com.talnotec.loseweight.kickboxing.activity.ui.food;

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
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;

import foodui.FoodAdapter;
import foodui.FoodItemListener;
import foodui.FoodViewHolder;
import foodui.FoodViewModel;

import java.util.ArrayList;
import java.util.List;

import json.JsonMapper;

import meal.Meal;

import model.FoodItem;
import model.FoodRecord;

/**
 * Shows favourite meals and the user's own foods. Ticking a meal adds all of its foods to the
 * shared selection in FoodViewModel.
 */
public class MealFavoriteFragment extends Fragment implements FoodItemListener
{


    @BindView(R.id.rc_meal)
    public RecyclerView mMealFavList;

    @BindView(R.id.rc_my_food)
    public RecyclerView mMyFoodList;

    public FoodAdapter myFoodAdapter;
    public FavoriteMealAdapter adapter;

    public FoodViewModel viewModel;

    @Override 
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = A;

        if (bundle != null)
        {
            bundle.getLong("DATE");
            bundle.getInt("RECIPE");
        }
        // The provider is keyed on the owner from H(). The selection is therefore shared with the
        // other food fragments that use the same owner.
        viewModel = new ViewModelProvider(H()).get(FoodViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_meal_favorite, container, false);

        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public void onAddFood(FoodRecord food)
    {
        viewModel.removeFood(food);
    }

    @Override
    public void s0(Bundle savedInstanceState, View view)
    {
        adapter = new FavoriteMealAdapter();
        mMealFavList.setLayoutManager(new LinearLayoutManager(1));
        mMealFavList.setNestedScrollingEnabled(false);
        mMealFavList.addItemDecoration(new i_2(J()), -1);
        mMealFavList.setAdapter(adapter);

        myFoodAdapter = new FoodAdapter(this);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(1));
        mMyFoodList.setAdapter(myFoodAdapter);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.addItemDecoration(new i_2(J()), -1);
        viewModel.repository.dao.getMyFoods().e(H(), list -> myFoodAdapter.setFoods(list));
        // Each emission replaces the whole meal list and then refreshes the adapter.
        viewModel.repository.dao.getFavoriteMeals().e(H(), list -> {
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.a0();
        });
    }

    @OnClick
    public void addFood()
    {
        H0(new Intent(H(), AddFoodActivity.class));
    }

    @Override
    public void onRemoveFood(FoodRecord item)
    {
        viewModel.addFood(item);
    }

    @Override
    public void onFoodClick(FoodRecord food)
    {
        // Uses the same extras keys and request code as FoodLibraryFragment, so FoodDetailActivity
        // handles both fragments the same way.
        Intent i = new Intent(H(), FoodDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("FOOD_ITEM", new JsonMapper().toJson(food));
        b.putInt("OPTION", 2);
        i.putExtras(b);

        startActivityForResult(i, 1222);
    }

    public final class FavoriteMealAdapter extends RecyclerView.Adapter
    {
        public ArrayList items = new ArrayList<>();
        /**
         * One tick flag per adapter position, with room for 100 rows.
         */
        public boolean[] selected = new boolean[100];

        @Override
        public RecyclerView.ViewHolder i0(int viewType, RecyclerView parent)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false);

            return new FoodViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            FoodViewHolder item = (FoodViewHolder) holder;
            Meal meal = (Meal) items.get(position);
            item.nameText.setText(meal.name);
            // For a meal with 350 calories, the detail line reads "350 Cal | " followed by the
            // meal's description.
            item.detailText.setText(new StringBuilder().append(meal.calories).append(" Cal | ").append(meal.description).toString());

            item.detailText.setVisibility(View.VISIBLE);
            // Rebinding restores the tick icon from the stored flag for this position.
            if (selected[position])
            {
                item.extraView.setVisibility(View.GONE);
                item.actionIcon.setImageResource(R.drawable.ic_done);
            }
            else
            {
                item.actionIcon.setImageResource(R.drawable.ic_verified);
            }
            // Tapping anywhere on the row acts like tapping the action icon.
            item.u.setOnClickListener(v -> item.actionIcon.performClick());
            item.actionIcon.setOnClickListener(v -> {
                // Ticking a meal adds each of its foods to the selection. Unticking removes them
                // again through removeFavoriteItems.
                selected[position] = !selected[position];
                if (selected[position])
                {
                    for (FoodRecord food : meal.foods)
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
    public final void removeFavoriteItems(Meal item)
    {
            List<FoodRecord> items = item.foods;
            List<FoodRecord> list = viewModel.selectedFoods.d();
                for (int i = 0; i < items.size(); i++)
                {
                    FoodItem x = items.get(i);
                    for (int j = 0; j < list.size(); j++)
                    {
                        // Each food of the meal removes at most one entry, the first with the same
                        // id. For example, a meal listing two foods with id 5 removes two such
                        // entries.
                        if (x.id.equals(list.get(j).id))
                        {
                            list.remove(j);
                            break;
                        }
                    }
                }
        // The list is handed back to selectedFoods only after all removals are done.
        viewModel.selectedFoods.k(list);
    }
}
