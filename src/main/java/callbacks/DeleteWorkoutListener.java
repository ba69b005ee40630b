/*
 * Dialog button listener that deletes one row from the my_workout table by id and then has
 * MyWorkoutActivity reload its list.
 */
package callbacks;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity;

/** OK of the delete confirmation: removes the custom workout's my_workout row and lists again. */
public final class DeleteWorkoutListener implements DialogInterface.OnClickListener {
    public final MyWorkoutActivity activity;
    public final int planId;
    public final int kind;

    public DeleteWorkoutListener(MyWorkoutActivity activity, int planId, int kind) {
        this.activity = activity;
        this.planId = planId;
        this.kind = kind;
    }

    /**
     * Neither which nor kind is read, so every button it is set on deletes. If no row matches the
     * id, nothing is removed and the list still refreshes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((SQLiteDatabase) activity.database.store).delete("my_workout", "id = ?", new String[]{String.valueOf(planId)});
        // The refresh follows the delete so the list is rebuilt without the removed row.
        activity.refresh();
    }
}
