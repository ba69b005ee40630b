/*
 * Supplies a RecyclerView with a mixed list of food rows and category header rows built from
 * FoodItem objects. b0 picks the row layout from the view type that R reads off each item, Z fills
 * it in, and mode decides which of the checkbox, delete icon, choose label and add icon appear.
 * Clicks are handled in the view holders, which report the food id or category to the
 * FoodActionListener, update or remove the row, or open FoodDetailActivity. replaceFoods copies a
 * new list into foods, which every other method reads.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.FoodDetailActivity;

import e.b.a.b_2;
import e.b.a.l.w.c.y;
import e.b.a.p.e_2;
import app.fitness.kickboxing.core.model.FoodItem;

import java.util.ArrayList;
import java.util.List;

public class NutritionFoodAdapter extends RecyclerView.e_2<RecyclerView.b0> {
    /**
     * Category ids 1 to 4; each maps to categoryTitles[id - 1].
     */
    public final static int TYPE_CALO = 1;
    public final static int TYPE_PROTE = 2;
    public final static int TYPE_VITAMIN = 3;
    public final static int TYPE_ADDITIONAL = 4;
    /**
     * Read by Z and applyMode: MODE_APP_HOME hides checkbox, delete, choose and add;
     * MODE_CUSTOM_FOOD shows delete, choose and add; MODE_ONLY_FOOD shows checkbox and choose
     * only.
     */
    public final static int MODE_ONLY_FOOD = 2;
    public final static int MODE_APP_HOME = 0;
    public final static int MODE_CUSTOM_FOOD = 1;
    public List<FoodItem> foods = new ArrayList<>();
    public FoodActionListener listener;
    /**
     * Indexed by category - 1, so every row's category must lie in 1 to 4 or the lookup throws.
     */
    public int[] categoryTitles = {R.string.txt_calcium, R.string.txt_protein, R.string.txt_vitamin, R.string.txt_additional};
    /**
     * Set in b0 from the parent, so it is filled once any row has been created, before the first
     * bind.
     */
    public Context context;
    public int mode;

    public NutritionFoodAdapter(FoodActionListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int P() {
        return foods.size();
    }

    @Override
    public int R(int position) {
        // A value of 1 selects the food row layout in b0; any other value gives a header row.
        return foods.get(position).viewType;
    }

    @Override
    @SuppressLint("CheckResult")
    public void Z(RecyclerView.b0 holder, int position) {

        FoodItem food = foods.get(position);

        // Food rows get name, category title, image, checkbox state and visibility; header rows
        // get their mode-based visibility, lose the choose label for the additional category, and
        // take their title from categoryTitles.
        if (holder instanceof NutritionFoodViewHolder) {
            ((NutritionFoodViewHolder) holder).mFoodName.setText(food.name);
            ((NutritionFoodViewHolder) holder).mFoodType.setText(context.getString(categoryTitles[food.category - 1]));
            e_2 glideOptions = new e_2();
            glideOptions.b().o(new y(20), true);

            // Images come from the app assets by food id, e.g. id 7 loads food_image/7.webp.
            Uri imageUri = Uri.parse("file:///android_asset/food_image/" + food.id + ".webp");
            b_2.e(context)
                    .j(imageUri)
                    .a(glideOptions)
                    .v(((NutritionFoodViewHolder) holder).mFoodDemo);

            // Set on every bind because a recycled row keeps the previous food's check state.
            if (food.selected) {
                ((NutritionFoodViewHolder) holder).mCbFood.setChecked(true);
            } else {
                ((NutritionFoodViewHolder) holder).mCbFood.setChecked(false);
            }

            switch (mode) {
                case MODE_APP_HOME:
                    ((NutritionFoodViewHolder) holder).mCbFood.setVisibility(View.GONE);
                    break;
                // Returns early so the delete icon, shown just above, is not hidden by the line
                // after the switch.
                case MODE_CUSTOM_FOOD:
                    ((NutritionFoodViewHolder) holder).mCbFood.setVisibility(View.GONE);
                    ((NutritionFoodViewHolder) holder).mDelete.setVisibility(View.VISIBLE);
                    return;
                case MODE_ONLY_FOOD:
                    ((NutritionFoodViewHolder) holder).mCbFood.setVisibility(View.VISIBLE);
                    break;
                // An unknown mode leaves the checkbox and delete icon as the recycled row had
                // them.
                default:
                    return;
            }

            ((NutritionFoodViewHolder) holder).mDelete.setVisibility(View.GONE);
        }

        else if (holder instanceof NutritionTypeViewHolder) {
            ((NutritionTypeViewHolder) holder).applyMode();
            // In an unknown mode nothing sets mChoose back to visible for other categories, so a
            // recycled header row can keep it hidden.
            if (food.category == TYPE_ADDITIONAL) {
                ((NutritionTypeViewHolder) holder).mChoose.setVisibility(View.GONE);
            }
            ((NutritionTypeViewHolder) holder).mType.setText(context.getString(categoryTitles[food.category - 1]));
        }
    }

    @Override
    public RecyclerView.b0 b0(ViewGroup parent, int viewType) {
        // Stores the parent's context for the string lookups in Z and the detail click.
        context = parent.getContext();
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_food_item, parent, false);
            return new NutritionFoodViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_category_item, parent, false);
            return new NutritionTypeViewHolder(view);
        }
    }

    /**
     * Copies the contents, so later changes to the caller's list do not reach the adapter, and
     * rows removed here stay in the caller's list.
     */
    public void replaceFoods(List<FoodItem> newFoodList) {
        foods.clear();
        foods.addAll(newFoodList);
        d.b();
    }

    /**
     * Header visibility is recomputed by applyMode on each bind, and food rows read mode again in
     * Z.
     */
    public void setMode(int mode) {
        this.mode = mode;
        d.b();
    }

    /**
     * Whatever the parameter names say, the holders pass a food id to the first two methods and a
     * category id to the third, not row positions.
     */
    public interface FoodActionListener {
        void onFoodChecked(int itemPos, boolean newValue);

        void onFoodDeleted(int foodPos);

        void onCategoryAdd(int categoryPos);
    }

    public class NutritionFoodViewHolder extends RecyclerView.b0 {
        @BindView(R.id.img_food)
        public ImageView mFoodDemo;
        @BindView(R.id.img_delete)
        public ImageView mDelete;
        @BindView(R.id.txt_food_name)
        public TextView mFoodName;
        @BindView(R.id.txt_food_type)
        public TextView mFoodType;
        @BindView(R.id.cb_food)
        public CheckBox mCbFood;

        public NutritionFoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.img_detail, R.id.container, R.id.img_delete})
        public void onClick(View view) {
            // A k() result of -1, or one not below foods.size(), is ignored, since it is used as
            // an index into foods.
            if (k() == -1) {
                return;
            }
            if (k() < foods.size()) {
                FoodItem item = foods.get(k());

                switch (view.getId()) {
                    case R.id.container:
                        // Tapping anywhere on the row toggles the checkbox; the new state goes to
                        // the listener under the food id and is stored on the item only when a
                        // listener is set, so it survives rebinding.
                        mCbFood.setChecked(!mCbFood.isChecked());

                        if (listener != null) {
                            listener.onFoodChecked(item.id, mCbFood.isChecked());
                            foods.get(k()).selected = mCbFood.isChecked();
                        }
                        break;

                    case R.id.img_delete:
                        if (listener != null) {
                            listener.onFoodDeleted(item.id);
                            int position = k();
                            // The row is removed after the listener call, using the position read
                            // before removal.
                            foods.remove(position);
                            NutritionFoodAdapter.this.d.f(position, 1);
                        }
                        break;

                    case R.id.img_detail:
                        // Opens the detail screen with the clicked FoodItem as the "FOOD"
                        // parcelable, using the context stored in b0.
                        Intent intent = new Intent(context, FoodDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("FOOD", item);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        break;
                }
            }
        }
    }

    public class NutritionTypeViewHolder extends RecyclerView.b0 {
        @BindView(R.id.txt_nutri_category)
        public TextView mType;
        @BindView(R.id.txt_nutrition_choose)
        public TextView mChoose;
        @BindView(R.id.img_add)
        public ImageView mAdd;

        public NutritionTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Also called from Z, so a header bound after a mode change still matches the current
            // mode.
            applyMode();
        }

        private void applyMode() {
            // Visibility follows the current mode; it is set at creation and again on every bind.
            switch (mode) {
                case MODE_APP_HOME:
                    mChoose.setVisibility(View.GONE);
                    mAdd.setVisibility(View.GONE);
                    break;

                case MODE_CUSTOM_FOOD:
                    mChoose.setVisibility(View.VISIBLE);
                    mAdd.setVisibility(View.VISIBLE);
                    break;

                case MODE_ONLY_FOOD:
                    mAdd.setVisibility(View.GONE);
                    mChoose.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }

        @OnClick(R.id.img_add)
        public void onClick(View v) {
            if (k() == -1) {
                return;
            }
            switch (v.getId()) {
                case R.id.img_add:
                    if (listener != null) {
                        // Reports the category of the header row that owns the clicked add icon.
                        listener.onCategoryAdd(foods.get(k()).category);
                    }
                    break;
            }
        }
    }
}
