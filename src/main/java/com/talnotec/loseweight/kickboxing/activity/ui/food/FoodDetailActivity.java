/*
 * Shows one food passed as JSON, lets the user change its portion, and returns the choice through
 * FoodDetailClickListener. The incoming OPTION and the food are kept in fields so the listeners
 * can read them. The favourite mark comes from a live database query observed by ResultObserver.
 * Saving first parses the portion into food.scale and only then runs the save action.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ResultObserver;

import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import databinding.ActivityFoodDetailBinding;

import java.util.Locale;

/**
 * One food (FOOD_ITEM json): its serving and nutrients, the favourite mark, and its portion
 * (scale). Its buttons return it to the caller through FoodDetailClickListener: delete (OPTION 1),
 * cancel (OPTION 5) or save the edited portion (OPTION 4).
 */
public class FoodDetailActivity extends AppCompatActivity {
    public static final int OPTION_NONE = 0;

    public ActivityFoodDetailBinding binding;
    public NutritionViewModel viewModel;
    public Food food;
    /**
     * Keeps the caller's OPTION, which is OPTION_NONE when none was passed.
     */
    public int option = OPTION_NONE;
    /** The food's favourite mark as the database last reported it. */
    public boolean initialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(NutritionViewModel.class);
        Bundle extras = getIntent().getExtras();
        // The food comes back from JSON, so this screen changes its own copy and not the caller's
        // object.
        food = new Gson().fromJson(extras.getString("FOOD_ITEM"), Food.class);
        option = extras.getInt("OPTION", OPTION_NONE);

        // The text fields always show the default serving unscaled; the portion appears only in
        // scaleEdit.
        Serving serving = food.getServings().get(food.defaultServingIndex);
        binding.nameText.setText(food.getName());
        binding.servingText.setText(serving.getServingDescription());
        binding.nutrientsText.setText(String.format(Locale.US, "%.0f Cal | Carb: %.1fg | Fat: %.1fg | Protein: %.1fg",
                serving.getCalories().floatValue(), serving.getCarbohydrate().floatValue(), serving.getFat().floatValue(), serving.getProtein().floatValue()));
        binding.scaleEdit.setText(String.valueOf(food.scale));

        // The query is LiveData observed with this activity as owner, so updates stop when the
        // screen is destroyed.
        viewModel.repository.dao.isFoodFavorite(food.getId()).observe(this, new ResultObserver(this, 1));
        binding.statusIcon.setOnClickListener(new FoodDetailClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new FoodDetailClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new FoodDetailClickListener(this, 2));
        binding.saveButton.setOnClickListener(v -> {
            try {
                // The typed portion is stored before the save action runs, so that action reads
                // the new scale; "1.5" sets 1.5.
                food.scale = Float.parseFloat(binding.scaleEdit.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is not a number, such as an empty field or "abc", throws here;
                // returning skips the save, so the screen stays open with the old scale.
                return;
            }
            new FoodDetailClickListener(this, 3).onClick(v);
        });
    }
}
