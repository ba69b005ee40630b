package dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.loseweight.kickboxing.activity.ui.food.LogMealActivity;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;

/**
 * The positive button of LogMealActivity's "save as favourite" dialog (kind 1): the typed name
 * and the meal's current foods become a favourite meal. An empty name keeps the dialog open.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final LogMealActivity activity;
    public final EditText editText;
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonClickListener(LogMealActivity activity, EditText editText, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String name = editText.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        MealFavorite favorite = new MealFavorite(name, "", 0f, null);
        favorite.setFoodList(activity.viewModel.foodsLiveData.getValue());
        activity.viewModel.repository.saveFavorite(favorite);
        Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
