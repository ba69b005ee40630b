/*
 * Handles a tap on one food row by toggling it. A row already flagged in the adapter's
 * selectedFlags is unselected, and its Food is removed from the fragment's food list. An unflagged
 * row starts a lookup of that food by id. Two FoodRequestCallback instances go with the lookup:
 * kind 1 saves a returned Food and marks it selected, and kind 2 logs and passes the id to the
 * fragment's retryHandler. Each listener keeps the adapter, row position, item and view holder it
 * was built with.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

import entity.FoodItemModel;

import U7.i_2;

import V7.b_2;
import V7.e_2;

import f8.c_2;

import j8.f_2;

import b8.a;

import java.util.List;

public final class FoodItemClickListener implements View.OnClickListener {

    public final FoodAdapter2 adapter;
    public final FoodViewHolder holder;
    public final FoodItemModel item;
    public final int position;

    public FoodItemClickListener(FoodAdapter2 foodAdapter, int position, FoodItemModel foodItemModel, FoodViewHolder holder) {
        super();
        this.adapter = foodAdapter;
        this.position = position;
        this.item = foodItemModel;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        final FoodAdapter2 adapter = this.adapter;
        boolean[] flags = adapter.selectedFlags;
        // The position captured at construction indexes selectedFlags, and an index outside the
        // array throws.
        boolean isSelected = flags[this.position];

        final FoodItemModel item = this.item;
        // The cast requires the adapter's fragment to be a FoodFragment2; any other type throws
        // ClassCastException.
        final FoodFragment2 fragment = (FoodFragment2)adapter.fragment;

        if(isSelected)
        {
            //Unselect food
            flags[this.position] = false;
            final Long id = item.getId();
            // The id is unmarked in the fragment's shared selectionState, matching the flag
            // cleared just above.
            fragment.selectionState.setSelected(id, false);

            //remove object
            final List<Food> adapterList = (List<Food>)fragment.viewModel.foodLiveData.d();

            // The linear scan removes only the first Food whose id matches. The break stops right
            // after the removal, so no index shifted by remove is read. Ids are compared with
            // equals, so boxed ids with equal values match.
            for (int j = 0; j < adapterList.size(); ++j) {

                if (adapterList.get(j).getId().equals(id)) {
                    adapterList.remove(j);
                    break;
                }
            }
            // The same list object, now without the matching Food if one was found, is handed back
            // through j.
            fragment.viewModel.foodLiveData.j((Object)adapterList);
        }
        else
        {
            //show progress bar
            this.holder.progressBar.setVisibility(View.VISIBLE);

            // getId() is unboxed into a long here, so a null id throws NullPointerException.
            final long interactionKey = item.getId();
            // The id is recorded on the fragment before the lookup begins.
            fragment.selectedFoodId = interactionKey;
            // The cast requires daoWrapper.dao to be a RecipeDao.
            i_2 foodSingle = ((RecipeDao) fragment.viewModel.daoWrapper.dao).getFoodNow(interactionKey);
            final e_2 scheduler = b_2.a();
            final i_2 single = new c_2(foodSingle, scheduler, 1).c(f_2.b);

            // get food success
            FoodRequestCallback streamObservedValueEventListener = new FoodRequestCallback(fragment, interactionKey, 1);
            // get food failed
            FoodRequestCallback failureCallback = new FoodRequestCallback(fragment, interactionKey, 2);
            // Both callbacks carry the same id, so either outcome acts on the food this row asked
            // for.
            single.a(new a(1, streamObservedValueEventListener, failureCallback));
        }
    }
}
