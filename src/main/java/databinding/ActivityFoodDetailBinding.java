/*
 * Inflates activity_food_detail and binds each view once, in the private constructor, under field
 * names that differ from the layout ids. Callers use getRoot() for the content view and the fields
 * for the favorite icon, the texts, the scale input and the three buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.talnotec.loseweight.kickboxing.R;

/** Views of activity_food_detail (FoodDetailActivity). */
public final class ActivityFoodDetailBinding {
    public final View root;
    public final ImageView statusIcon;
    public final TextView nameText;
    public final TextView servingText;
    public final TextView nutrientsText;
    public final EditText scaleEdit;
    public final Button deleteButton;
    public final Button cancelButton;
    public final Button saveButton;

    /**
     * Field names do not match the ids (statusIcon comes from img_favorite, scaleEdit from
     * edit_scale), so renaming an id in the layout means editing it here, not the field. A missing
     * id leaves its field null.
     */
    private ActivityFoodDetailBinding(View root) {
        this.root = root;
        statusIcon = ViewBindings.findChildViewById(root, R.id.img_favorite);
        nameText = ViewBindings.findChildViewById(root, R.id.txt_food_name);
        servingText = ViewBindings.findChildViewById(root, R.id.txt_serving);
        nutrientsText = ViewBindings.findChildViewById(root, R.id.txt_nutrients);
        scaleEdit = ViewBindings.findChildViewById(root, R.id.edit_scale);
        deleteButton = ViewBindings.findChildViewById(root, R.id.btn_delete);
        cancelButton = ViewBindings.findChildViewById(root, R.id.btn_cancel);
        saveButton = ViewBindings.findChildViewById(root, R.id.btn_save);
    }

    /**
     * Uses no parent and does not attach; the caller adds the root to its window.
     */
    public static ActivityFoodDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityFoodDetailBinding(inflater.inflate(R.layout.activity_food_detail, null, false));
    }

    public View getRoot() {
        return root;
    }
}
