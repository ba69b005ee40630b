/*
 * Acts on the fragment that requested one food lookup, choosing behaviour by kind. Kind 1 treats
 * the result as a Food, saves it through the fragment's viewModel and marks the id selected. Kind
 * 0 and every other kind log a failure and pass the fragment's retryTarget and the id to its
 * retryHandler, ignoring the result.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.util.Log;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

public final class FoodRequestCallback implements Y7.a {

    public final FoodFragment2 owner;
    public final long foodId;
    public final int kind;

    public FoodRequestCallback(FoodFragment2 foodFragment2, long foodId, int kind) {
        super();
        this.kind = kind;
        this.owner = foodFragment2;
        this.foodId = foodId;
    }

    @Override
    public final void d(final Object result) {
        switch (this.kind)
        {
            case 0:
                // failed
                final FoodFragment2 fragment2 = this.owner;
                Log.d("HAHA", " get Food fail");
                fragment2.retryHandler.handle(fragment2.retryTarget, foodId);
                break;
            case 1:
                // A kind 1 callback given anything other than a Food throws ClassCastException
                // here; null passes the cast.
                final Food food = (Food)result;
                final FoodFragment2 owner = this.owner;
                Log.d("HAHA", " get Food OK");
                owner.viewModel.saveFood(food);
                owner.selectionState.setSelected(foodId, true);
                break;
            default:
                // failed
                final FoodFragment2 owner2 = this.owner;
                Log.d("HAHA", " get Food fail");
                owner2.retryHandler.handle(owner2.retryTarget, this.foodId);
                break;
        }
    }
}
