/*
 * Looks up each view of activity_add_food once, by id, while inflate builds the binding, and
 * exposes the views as final fields. The edt fields are second names for the same EditText
 * objects, so a change made through either name reaches the same view. No listeners or values are
 * set here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

/** Views of activity_add_food (AddFoodActivity): the food's name and its nutrient fields. */
public final class ActivityAddFoodBinding {
    /**
     * Typed as a plain View, like checkedLayout and uncheckedLayout, so container-specific methods
     * need a cast.
     */
    public final View root;
    public final AdView adView;
    public final EditText foodName;
    public final LinearLayout servingsLayout;
    public final CheckBox checkBox;
    public final View checkedLayout;
    public final View uncheckedLayout;
    public final EditText calories;
    public final EditText fat;
    public final EditText saturatedFat;
    public final EditText transFat;
    public final EditText cholesterol;
    public final EditText sodium;
    public final EditText carbohydrates;
    public final EditText fiber;
    public final EditText sugar;
    public final EditText protein;
    public final EditText vitaminA;
    public final EditText vitaminC;
    public final EditText calcium;
    public final EditText iron;
    public final EditText potassium;
    // AddFoodClickListener reads the same fields under these names.
    public final EditText edtFoodName;
    /**
     * edtCarbohydrate, singular, names the carbohydrates field, and edtFoodName names foodName.
     */
    public final EditText edtCalories;
    public final EditText edtCarbohydrate;
    public final EditText edtProtein;
    public final EditText edtFat;
    public final EditText edtSaturatedFat;
    public final EditText edtTransFat;
    public final EditText edtFiber;
    public final EditText edtSugar;
    public final EditText edtCholesterol;
    public final EditText edtPotassium;
    public final EditText edtVitaminA;
    public final EditText edtVitaminC;
    public final EditText edtCalcium;
    public final EditText edtIron;
    public final Button cancelButton;
    public final Button saveButton;

    /**
     * findChildViewById yields null for an id that is not in the inflated tree, so a view missing
     * from the layout leaves its field null instead of failing here.
     */
    private ActivityAddFoodBinding(View root) {
        this.root = root;
        adView = ViewBindings.findChildViewById(root, R.id.adView);
        foodName = ViewBindings.findChildViewById(root, R.id.foodName);
        servingsLayout = ViewBindings.findChildViewById(root, R.id.servingsLayout);
        checkBox = ViewBindings.findChildViewById(root, R.id.checkBox);
        checkedLayout = ViewBindings.findChildViewById(root, R.id.checkedLayout);
        uncheckedLayout = ViewBindings.findChildViewById(root, R.id.uncheckedLayout);
        calories = ViewBindings.findChildViewById(root, R.id.calories);
        fat = ViewBindings.findChildViewById(root, R.id.fat);
        saturatedFat = ViewBindings.findChildViewById(root, R.id.saturatedFat);
        transFat = ViewBindings.findChildViewById(root, R.id.transFat);
        cholesterol = ViewBindings.findChildViewById(root, R.id.cholesterol);
        sodium = ViewBindings.findChildViewById(root, R.id.sodium);
        carbohydrates = ViewBindings.findChildViewById(root, R.id.carbohydrates);
        fiber = ViewBindings.findChildViewById(root, R.id.fiber);
        sugar = ViewBindings.findChildViewById(root, R.id.sugar);
        protein = ViewBindings.findChildViewById(root, R.id.protein);
        vitaminA = ViewBindings.findChildViewById(root, R.id.vitaminA);
        vitaminC = ViewBindings.findChildViewById(root, R.id.vitaminC);
        calcium = ViewBindings.findChildViewById(root, R.id.calcium);
        iron = ViewBindings.findChildViewById(root, R.id.iron);
        potassium = ViewBindings.findChildViewById(root, R.id.potassium);
        // The aliases copy fields that are already assigned above. Java refuses to read a final
        // field before it is set, so these lines must stay after the lookups. Sodium, checkBox and
        // the two layouts get no second name.
        edtFoodName = foodName;
        edtCalories = calories;
        edtCarbohydrate = carbohydrates;
        edtProtein = protein;
        edtFat = fat;
        edtSaturatedFat = saturatedFat;
        edtTransFat = transFat;
        edtFiber = fiber;
        edtSugar = sugar;
        edtCholesterol = cholesterol;
        edtPotassium = potassium;
        edtVitaminA = vitaminA;
        edtVitaminC = vitaminC;
        edtCalcium = calcium;
        edtIron = iron;
        cancelButton = ViewBindings.findChildViewById(root, R.id.cancelButton);
        saveButton = ViewBindings.findChildViewById(root, R.id.saveButton);
    }

    /**
     * Inflates with no parent and does not attach. The caller has to put the root into its window,
     * and the layout params in the XML are not resolved against any parent here.
     */
    public static ActivityAddFoodBinding inflate(LayoutInflater inflater) {
        return new ActivityAddFoodBinding(inflater.inflate(R.layout.activity_add_food, null, false));
    }

    /**
     * Returns the same view passed to the constructor.
     */
    public View getRoot() {
        return root;
    }
}
