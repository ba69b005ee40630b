/*
 * RxJava consumer for the meal-save chains, where mode picks the role. Modes 0 and 2 take the list
 * of meals read back for the date, and modes 1 and 3 take the failure. LogMealClickListener uses 0
 * and 1, and MealSaveDialogListener uses 2 and 3. Because it shows toasts and closes screens, it
 * relies on those chains delivering on the main thread.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.util.Log;
import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class MealInsertCallback implements Consumer<Object> {
    public final int mode;
    public final LogMealActivity activity;

    public MealInsertCallback(LogMealActivity logMealActivity, int i) {
        this.mode = i;
        this.activity = logMealActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                Toast.makeText(this.activity, "Saved!", 0).show();
                Log.d("HAHA", "2 Add MEAL size = " + list.size());
                // Totals are recomputed from the read-back list for the meal's date before the
                // screen closes.
                this.activity.viewModel.computeNutritionTotals(list, this.activity.meal.getDate());
                this.activity.finish();
                return;
            case 1:
                Throwable th = (Throwable) obj;
                Toast.makeText(this.activity, "Insert Fail!", 0).show();
                return;
            case 2:
                List list2 = (List) obj;
                this.activity.viewModel.computeNutritionTotals(list2, this.activity.meal.getDate());
                Toast.makeText(this.activity, "Saved!", 0).show();
                this.activity.onBackPressed();
                return;
            default:
                Throwable th2 = (Throwable) obj;
                Toast.makeText(this.activity, "Insert Fail!", 0).show();
                return;
        }
    }
}
