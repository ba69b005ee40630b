/*
 * Connects a category header row's views to its holder. The title and choose texts are looked up
 * in source under their ids and stored in mType and mChoose. The add icon is kept both as mAdd and
 * in addView, and its click listener forwards to the holder's onClick. unbind undoes only that
 * listener and reference.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import d.b.b_2;
import d.b.c_2;

public class NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding implements Unbinder {

    public NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionTypeViewHolder target, View source) {

        target.mType = c_2.a(c_2.b(source, R.id.txt_nutri_category, "field 'mType'"), R.id.txt_nutri_category, "field 'mType'", TextView.class);
        target.mChoose = c_2.a(c_2.b(source, R.id.txt_nutrition_choose, "field 'mChoose'"), R.id.txt_nutrition_choose, "field 'mChoose'", TextView.class);
        // The add icon is both the mAdd field and the click target, sent to the holder's onClick.
        View view2 = c_2.b(source, R.id.img_add, "field 'mAdd' and method 'onClick'");
        target.mAdd = c_2.a(view2, R.id.img_add, "field 'mAdd'", ImageView.class);
        this.addView = view2;
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    public View addView;

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because addView is already null after the first
        // call.
        addView.setOnClickListener(null);
        addView = null;
    }
}
