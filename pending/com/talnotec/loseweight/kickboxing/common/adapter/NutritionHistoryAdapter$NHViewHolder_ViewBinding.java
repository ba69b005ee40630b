/*
 * Connects a nutrition history row's views to its holder. The day label, food count and status
 * icon are bound to their fields. The container view is stored in both mContainer and
 * containerView, and its click listener forwards every click to the holder's onClick, which opens
 * that day's entry. unbind detaches that one listener and drops the stored reference.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import d.b.b_2;
import d.b.c_2;

public class NutritionHistoryAdapter$NHViewHolder_ViewBinding implements Unbinder {
    public NutritionHistoryAdapter$NHViewHolder_ViewBinding(final NutritionHistoryAdapter.NHViewHolder target, View source) {

        target.mNutritionDay = c_2.a(c_2.b(source, R.id.txt_nutrition_day, "field 'mNutritionDay'"), R.id.txt_nutrition_day, "field 'mNutritionDay'", TextView.class);
        target.mFoodsNumber = c_2.a(c_2.b(source, R.id.txt_nutrition_food_number, "field 'mFoodsNumber'"), R.id.txt_nutrition_food_number, "field 'mFoodsNumber'", TextView.class);
        target.mStatus = c_2.a(c_2.b(source, R.id.img_nutrition_status, "field 'mStatus'"), R.id.img_nutrition_status, "field 'mStatus'", ImageView.class);
        // The container is both the mContainer field and the only click target; its clicks go to
        // the holder's onClick.
        View target2 = c_2.b(source, R.id.container, "field 'mContainer' and method 'onClick'");
        target.mContainer = target2;
        this.containerView = target2;
        target2.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    public View containerView;

    @Override
    public void unbind() {
        // A second unbind call would throw here, since containerView is null after the first one.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
