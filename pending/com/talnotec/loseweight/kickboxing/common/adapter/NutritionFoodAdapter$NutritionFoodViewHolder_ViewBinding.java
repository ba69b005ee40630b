/*
 * Connects one food row's views to a NutritionFoodViewHolder: the constructor fills the holder's
 * five view fields from source by id and points the delete, detail and container views at the
 * holder's single onClick, which tells them apart by view id. unbind detaches those three click
 * handlers and drops the references kept for that purpose.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import d.b.b_2;
import d.b.c_2;

public class NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding implements Unbinder {
    public NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionFoodViewHolder target, View source) {
        target.mFoodName = c_2.a(c_2.b(source, R.id.txt_food_name, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        target.mFoodType = c_2.a(c_2.b(source, R.id.txt_food_type, "field 'mFoodType'"), R.id.txt_food_type, "field 'mFoodType'", TextView.class);
        target.mCbFood = c_2.a(c_2.b(source, R.id.cb_food, "field 'mCbFood'"), R.id.cb_food, "field 'mCbFood'", CheckBox.class);
        target.mFoodDemo = c_2.a(c_2.b(source, R.id.img_food, "field 'mFoodDemo'"), R.id.img_food, "field 'mFoodDemo'", ImageView.class);
        // One lookup serves both the mDelete field and the delete click handler, so both refer to
        // the same view.
        View view2 = c_2.b(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = c_2.a(view2, R.id.img_delete, "field 'mDelete'", ImageView.class);
        // Kept so unbind can remove this view's click handler later.
        this.deleteView = view2;
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        // The detail and container views get click handlers only; the holder has no field for
        // either.
        this.detailView = c_2.b(source, R.id.img_detail, "method 'onClick'");
        this.detailView.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        this.containerView = c_2.b(source, R.id.container, "method 'onClick'");
        this.containerView.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    public View deleteView;
    public View detailView;
    public View containerView;

    @Override
    public void unbind() {
        // Each reference is read before it is set to null, so unbind is meant to run once per
        // binding.
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.detailView.setOnClickListener(null);
        this.detailView = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
