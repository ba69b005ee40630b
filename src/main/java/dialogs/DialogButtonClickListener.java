package dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.loseweight.kickboxing.activity.ui.food.LogMealActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.NutritionViewModel;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * The positive button of LogMealActivity's "save as favourite" dialog (kind 1): the typed name
 * and the meal's current foods become a favourite meal. The dialog closes once it is saved.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final LogMealActivity activity;
    public final EditText editText;
    public final AlertDialog dialog;
    public final int kind;

    /**
     * kind is stored, but onClick does not branch on it.
     */
    public DialogButtonClickListener(LogMealActivity activity, EditText editText, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EditText name = editText;
        // An empty name only sets an error; nothing is saved.
        if (name.getText().toString().isEmpty()) {
          name.setError(activity.getString(2131952072));
        } else {
          String mealName = name.getText().toString();
          StringBuilder foodNames = new StringBuilder();
          // The loop needs a non-null list; the LiveData value is read as it is at click time.
          List listFood =
              (List) activity.viewModel.foodsLiveData.getValue();
          // Null foods are skipped, and each name keeps a trailing separator, e.g. Rice and Egg
          // give "Rice, Egg, ".
          for (Object item : listFood) {
            Food food = (Food) item;
            if (food != null) {
              foodNames.append(food.getName() + ", ");
            }
          }
          NutritionViewModel viewModel = activity.viewModel;
          // The favourite's energy is shown in Cal: it is the meal's calories total.
          MealFavorite mealFavorite =
              new MealFavorite(mealName, foodNames.toString(), activity.totalCalories, listFood);
          // The insert runs when the Single is subscribed below, not on this call.
          Single<Long> insert =
              ((RecipeDao) viewModel.repository.dao).insertMealFavorite(mealFavorite);
          // Results are observed on the main thread, while the insert itself runs on the io scheduler.
          insert.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(id -> dialog.dismiss(), error -> name.setError(error.getMessage()));
        }
    }
}
