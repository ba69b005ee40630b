package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import app.dialog.PickerDialogFragment;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import model.Exercise;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;

import plan.CustomPlan;

import java.util.ArrayList;

/**
 * Editor for a custom plan's workouts, with exercises grouped by workout; rows come from the
 * expandable wrapper, so this adapter's own binding methods are inert.
 */
public final class ExerciseEditorAdapter extends AbstractExpandableItemAdapter<ExerciseEditorAdapter.DayHolder, ExerciseEditorAdapter.StepHolder>
        implements ExpandableDraggableItemAdapter<ExerciseEditorAdapter.DayHolder, ExerciseEditorAdapter.StepHolder>, View.OnClickListener {

    public RecyclerViewExpandableItemManager mItemMoveMode;
    public CustomPlan mInstance;
    public CustomMyWorkoutActivity activity;

    public ArrayList mMenu;

    public boolean locked;

    /**
     * Moves one exercise between or within workouts; a no-op when source and target are equal.
     */
    @Override
    public final void onMoveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
        CustomPlan plan = mInstance;
        if (fromGroup != toGroup || fromChild != toChild) {
            Workout source = (Workout) plan.workouts.get(fromGroup);
            Workout destination = (Workout) plan.workouts.get(toGroup);
            ExerciseStep step = (ExerciseStep) source.steps.remove(fromChild);
            // An exercise entering another workout takes that workout's next id so ids stay
            // distinct within it.
            if (toGroup != fromGroup) {
                step.index = destination.steps.size();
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

        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(view);
        View itemView = recyclerView.findContainingItemView(view);
        RecyclerView.ViewHolder viewHolder = itemView == null ? null : recyclerView.getChildViewHolder(itemView);
        // The holder is assumed found; a view outside the list would throw here.
        flatPosition = viewHolder.getAdapterPosition();

        if (flatPosition == -1)
            return;

        // Converts the position in the wrapped adapter to the position in this one before
        // unpacking group and child.
        flatPosition = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, flatPosition);
        RecyclerViewExpandableItemManager helper = mItemMoveMode;
        long packedPosition = helper.getExpandablePosition(flatPosition);
        // packed position: group in the low 32 bits, child in the high 32 bits
        groupPosition = (int) (packedPosition & 0xffffffffL);
        childPosition = (int) (packedPosition >>> 32);
        viewType = view.getId();

        CustomPlan plan = mInstance;
        switch (viewType) {
            case 2131362031:
                // While locked, tapping a row does not open the step editor.
                if (!locked) {
                    if (activity != null) {
                        CustomMyWorkoutActivity host = activity;
                        ExerciseStep step = host.customPlan.getStep(groupPosition, childPosition);
                        // Stored so the activity knows which step the editor's result replaces.
                        host.editDayIndex = groupPosition;
                        host.editExerciseIndex = childPosition;
                        PickerDialogFragment editor = new PickerDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ACTION", step);
                        editor.setArguments(bundle);
                        editor.show(host.getSupportFragmentManager(), "ACTION_EDITOR");
                    }
                }
                break;

            case 2131362227: {
                if (activity != null) {
                    CustomMyWorkoutActivity host = activity;
                    // Remembered so the exercise picked by the result with request code 1212 goes
                    // into this workout.
                    host.addDayIndex = groupPosition;
                    Intent intent = new Intent(host, SelectExerciseActivity.class);
                    intent.putExtras(host.intentExtras);
                    host.startActivityForResult(intent, 1212);
                }
            }
            break;

            case 2131362234: {
                Workout data = (Workout) plan.workouts.get(groupPosition);

                // The data is removed first, then the wrapper is told, then the flat row is
                // removed, so the list matches the plan.
                data.steps.remove(childPosition);
                helper.notifyChildItemRemoved(groupPosition, childPosition);
            }
            break;

            case 2131362235: {
                if (activity != null) {
                    // The step's type is used as an index into the activity's exercise list.
                    int id = plan.getStep(groupPosition, childPosition).type;
                    CustomMyWorkoutActivity host = activity;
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

    @Override
    public int getGroupCount() {
        return mInstance.workouts.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return ((Workout) mInstance.workouts.get(groupPosition)).steps.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /** A step keeps its id while dragged: the exercise with its position when the plan was read. */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        ExerciseStep step = mInstance.getStep(groupPosition, childPosition);
        return System.identityHashCode(step) & 0xffffffffL;
    }

    @Override
    public DayHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_day, parent, false), this);
    }

    @Override
    public StepHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new StepHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_exercise, parent, false), this);
    }

    @Override
    public void onBindGroupViewHolder(DayHolder holder, int groupPosition, int viewType) {
        holder.title.setText(activity.getString(R.string.day) + " " + (groupPosition + 1));
    }

    @Override
    public void onBindChildViewHolder(StepHolder holder, int groupPosition, int childPosition, int viewType) {
        ExerciseStep step = mInstance.getStep(groupPosition, childPosition);
        Exercise exercise = (Exercise) mMenu.get(step.type);
        holder.name.setText(exercise.name);
        holder.time.setText("" + step.duration + exercise.unit);
        Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/exercises/" + exercise.image + ".jpg")).into(holder.image);
        // Edit controls show only while the plan is not locked.
        holder.dragHandle.setVisibility(locked ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(locked ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(DayHolder holder, int groupPosition, int x, int y, boolean expand) {
        return true;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(DayHolder holder, int groupPosition, int x, int y) {
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(StepHolder holder, int groupPosition, int childPosition, int x, int y) {
        return !locked;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(DayHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(StepHolder holder, int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        return true;
    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        notifyDataSetChanged();
    }

    /** A day row: its title and the add-exercises button. */
    public static class DayHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
        public final TextView title;
        public final ExpandableItemState expandState = new ExpandableItemState();

        public DayHolder(View itemView, ExerciseEditorAdapter adapter) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_day_name);
            itemView.findViewById(2131362227).setOnClickListener(adapter);
        }

        @Override
        public void setExpandStateFlags(int flags) {
            expandState.setFlags(flags);
        }

        @Override
        public int getExpandStateFlags() {
            return expandState.getFlags();
        }

        @Override
        public ExpandableItemState getExpandState() {
            return expandState;
        }
    }

    /** An exercise row of a day: edit (the row), details and delete. */
    public static class StepHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
        public final TextView name;
        public final TextView time;
        public final ImageView image;
        public final View dragHandle;
        public final View delete;
        public final ExpandableItemState expandState = new ExpandableItemState();

        public StepHolder(View itemView, ExerciseEditorAdapter adapter) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_my_workout_name);
            time = itemView.findViewById(R.id.txt_exercise_time);
            image = itemView.findViewById(R.id.img_exercise);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            delete = itemView.findViewById(2131362234);
            itemView.findViewById(2131362031).setOnClickListener(adapter);
            itemView.findViewById(2131362235).setOnClickListener(adapter);
            delete.setOnClickListener(adapter);
        }

        @Override
        public void setExpandStateFlags(int flags) {
            expandState.setFlags(flags);
        }

        @Override
        public int getExpandStateFlags() {
            return expandState.getFlags();
        }

        @Override
        public ExpandableItemState getExpandState() {
            return expandState;
        }
    }
}
