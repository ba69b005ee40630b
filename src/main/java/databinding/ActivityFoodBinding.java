/*
 * Inflates activity_food and finds each view by id once, in the private constructor, so callers
 * reach the food diary's views through final fields instead of repeated lookups. The binding only
 * holds references and sets no listeners or data.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.loseweight.kickboxing.R;

/** Views of activity_food (FoodActivity, the food diary). */
public final class ActivityFoodBinding {
    public final View root;
    public final TextView dateText;
    public final ProgressBar calorieProgress;
    public final BarChart chart;
    public final RecyclerView mealsRecycler;
    public final RecyclerView foodsRecycler;
    public final Button addButton;
    /**
     * These four, and nutritionStackedView, are typed as plain View, so setting text or other
     * specific properties needs a cast to their real class.
     */
    public final View caloriesText;
    public final View carbonText;
    public final View fatText;
    public final View proteinText;
    public final View nutritionStackedView;

    /**
     * A view whose id is absent from the layout is left null rather than reported.
     */
    private ActivityFoodBinding(View root) {
        this.root = root;
        dateText = ViewBindings.findChildViewById(root, R.id.dateText);
        calorieProgress = ViewBindings.findChildViewById(root, R.id.calorieProgress);
        chart = ViewBindings.findChildViewById(root, R.id.chart);
        mealsRecycler = ViewBindings.findChildViewById(root, R.id.mealsRecycler);
        foodsRecycler = ViewBindings.findChildViewById(root, R.id.foodsRecycler);
        addButton = ViewBindings.findChildViewById(root, R.id.addButton);
        caloriesText = ViewBindings.findChildViewById(root, R.id.caloriesText);
        carbonText = ViewBindings.findChildViewById(root, R.id.carbonText);
        fatText = ViewBindings.findChildViewById(root, R.id.fatText);
        proteinText = ViewBindings.findChildViewById(root, R.id.proteinText);
        nutritionStackedView = ViewBindings.findChildViewById(root, R.id.nutritionStackedView);
    }

    /**
     * Inflated without a parent and not attached. The caller must add getRoot() to its window, and
     * the root's XML layout params are not applied to any parent here.
     */
    public static ActivityFoodBinding inflate(LayoutInflater inflater) {
        return new ActivityFoodBinding(inflater.inflate(R.layout.activity_food, null, false));
    }

    public View getRoot() {
        return root;
    }
}
