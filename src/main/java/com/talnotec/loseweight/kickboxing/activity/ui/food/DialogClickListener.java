/*
 * Runs the positive action of confirmation dialogs on several screens, chosen by option: set the
 * calorie target, reset diet progress, mark a diet day done, clear history, turn off the first
 * reminder, or reset a week plan's unlocked day. Neither the dialog nor the button index is read,
 * so the action depends only on option, and the activity's type must match it.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.loseweight.kickboxing.activity.DietActivity;
import com.talnotec.loseweight.kickboxing.activity.MealDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int option;

    public final AppCompatActivity activity;

    public DialogClickListener(AppCompatActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int i1) {
        switch (option) {
            case 0:
                FoodActivity activity = (FoodActivity) this.activity;
                int value = activity.caloriePicker.getValue();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
                editor.putInt("TARGET_CALORIES", value);
                // The new target is committed before the label below reads getCalorieGoal.
                editor.commit();
                // The progress bar is truncated and the label is rounded: 1234.6 calories with a
                // 2000 goal give a bar at 1234 and the text "1235/2000 Cal".
                activity.binding.calorieProgress.setProgress((int) activity.calories);
                ((TextView) activity.binding.caloriesText).setText(String.format("%.0f/%d Cal", activity.calories, activity.prefs.getCalorieGoal()));
                break;
            case 1:
                DietActivity dietActivity = (DietActivity) this.activity;
                // Clears 31 entries, days 0 through 30 inclusive, then calls onRestart directly.
                for (int i = 0; i <= 30; i++) {
                    dietActivity.prefs.saveDietDone(i, false);
                }
                dietActivity.onRestart();
                break;
            case 2:
                MealDetailActivity detailActivity = (MealDetailActivity) this.activity;
                // Marks the screen's own day done, then leaves the screen as if Back had been
                // pressed.
                detailActivity.prefs.saveDietDone(detailActivity.day, true);
                detailActivity.onBackPressed();
                break;
            case 3:
                HistoryActivity historyActivity = (HistoryActivity) this.activity;
                historyActivity.viewModel.repository.clearHistory();
                break;
            case 4:
                PreviewActivity previewActivity = (PreviewActivity) this.activity;
                SharedPreferences.Editor settingsEditor = (SharedPreferences.Editor) previewActivity.settings.editor;
                settingsEditor.putBoolean("FIRST_REMIND", false);
                settingsEditor.commit();
                break;
            // Any option above 4 lands here and casts to WeekActivity; the plan's unlocked day
            // goes back to 0 before the plan is reloaded.
            default:
                WeekActivity weekActivity = (WeekActivity) this.activity;
                weekActivity.prefsHelper.setUnlockedDay(weekActivity.plan.id, 0);
                weekActivity.loadPlan();
                break;
        }
    }
}
