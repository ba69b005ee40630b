package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActivityCallback;
import app.dialog.PickerDialogFragment;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;

import plan.CustomPlan;

import java.util.ArrayList;

import u1.a0_2;

/**
 * Editor for a custom plan's workouts, with exercises grouped by workout; rows come from the
 * expandable wrapper, so this adapter's own binding methods are inert.
 */
public final class ExerciseEditorAdapter extends u1.B_2 implements View.OnClickListener {

    public ActivityCallback callback;
    public d7.d_2 mItemMoveMode;
    public CustomPlan mInstance;
    public CustomMyWorkoutActivity activity;

    public ArrayList mMenu;

    public boolean locked;

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final long c(int i) {
        return -1L;
    }

    @Override
    public final int d(int i) {
        return 0;
    }

    @Override
    public final void j(a0_2 holder, int position) {
    }

    @Override
    public final a0_2 l(ViewGroup viewGroup, int i) {
        // Holders are created elsewhere through the group and child adapter, so reaching this path
        // is an error.
        throw new IllegalStateException("This method should not be called");
    }

    /**
     * Moves one exercise between or within workouts; a no-op when source and target are equal.
     */
    public final void moveItem(int fromGroup, int fromChild, int toGroup, int toChild) {
        CustomPlan plan = mInstance;
        if (fromGroup != toGroup || fromChild != toChild) {
            Workout source = (Workout) plan.workouts.get(fromGroup);
            Workout destination = (Workout) plan.workouts.get(toGroup);
            ExerciseStep step = (ExerciseStep) source.steps.remove(fromChild);
            // An exercise entering another workout takes that workout's next id so ids stay
            // distinct within it.
            if (toGroup != fromGroup) {
                step.id = destination.nextId++;
            }
            destination.steps.add(toChild, step);
        }
    }

    @Override
    public void onClick(View view) {
        int flatPosition;
        int groupPosition;
        int childPosition;
        int viewType;

        RecyclerView recyclerView = com.bumptech.glide.c_2.V(view);
        View itemView = recyclerView.C(view);
        a0_2 viewHolder = itemView == null ? null : recyclerView.K(itemView);
        // The holder is assumed found; a view outside the list would throw here.
        flatPosition = viewHolder.b();

        if (flatPosition == -1)
            return;

        // Converts the position in the wrapped adapter to the position in this one before
        // unpacking group and child.
        flatPosition = com.bumptech.glide.d_2.T(flatPosition, null, recyclerView.getAdapter(), this);
        d7.d_2 helper = mItemMoveMode;
        d7.c_2 wrapper = helper.b;
        long packedPosition = (wrapper == null ? -1L : wrapper.z.c(flatPosition));
        // packed position: group in the low 32 bits, child in the high 32 bits
        groupPosition = (int) (packedPosition & 0xffffffffL);
        childPosition = (int) (packedPosition >>> 32);
        viewType = view.getId();

        CustomPlan plan = mInstance;
        switch (viewType) {
            case 2131362031:
                // While locked, tapping a row does not open the step editor.
                if (!locked) {
                    if (callback != null) {
                        CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) callback.target;
                        ExerciseStep step = host.plan.getStep(groupPosition, childPosition);
                        // Stored so the activity knows which step the editor's result replaces.
                        host.editGroupPosition = groupPosition;
                        host.editChildPosition = childPosition;
                        PickerDialogFragment editor = new PickerDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ACTION", step);
                        editor.g0(bundle);
                        editor.t0(host.t(), "ACTION_EDITOR");
                    }
                }
                break;

            case 2131362227: {
                if (callback != null) {
                    CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) callback.target;
                    // Remembered so the exercise picked by the result with request code 1212 goes
                    // into this workout.
                    host.addGroupPosition = groupPosition;
                    Intent intent = new Intent(host, SelectExerciseActivity.class);
                    intent.putExtras(host.extras);
                    host.startActivityForResult(intent, 1212);
                }
            }
            break;

            case 2131362234: {
                Workout data = (Workout) plan.workouts.get(groupPosition);

                // The data is removed first, then the wrapper is told, then the flat row is
                // removed, so the list matches the plan.
                data.steps.remove(childPosition);
                d7.c_2 state = helper.b;
                d7.b_2 adapter = state.z;
                // Packs child in the high 32 bits and group in the low 32; group 2, child 1 gives
                // 0x1_00000002.
                int flat = adapter.d((long) childPosition << 32 | groupPosition & 0xffffffffL);
                adapter.h(groupPosition, childPosition);
                // -1 means the row is not visible, as inside a collapsed group, so no removal is
                // announced.
                if (flat != -1) {
                    state.a_2.f(flat, 1);
                }
            }
            break;

            case 2131362235: {
                if (callback != null) {
                    // The step's type is used as an index into the activity's exercise list.
                    int id = plan.getStep(groupPosition, childPosition).type;
                    CustomMyWorkoutActivity host = (CustomMyWorkoutActivity) callback.target;
                    Intent intent = new Intent(host, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", (Parcelable) host.exercises.get(id));
                    intent.putExtras(bundle);
                    host.startActivity(intent);
                }
            }
            break;

            default:
                break;
        }
    }
}
