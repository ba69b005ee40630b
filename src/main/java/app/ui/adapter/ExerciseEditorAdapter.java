/*
 * Adapter for an editable plan, where each workout of the CustomPlan is an expandable group and
 * its steps are the draggable children. The RecyclerViewExpandableItemManager maps flat list
 * positions to group and child positions. onClick turns those positions into plan edits, or into
 * dialogs and activities on CustomMyWorkoutActivity. The locked flag hides the edit controls,
 * blocks child drags and blocks the step editor. Drags change the plan directly in
 * onMoveChildItem, and when a drag ends the whole list is rebound.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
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

public final class ExerciseEditorAdapter extends AbstractExpandableItemAdapter<ProgressViewHolder, ExerciseViewHolder>
        implements ExpandableDraggableItemAdapter<ProgressViewHolder, ExerciseViewHolder>, View.OnClickListener {

    /**
     * Manager that wraps this adapter. onClick uses it to unpack positions and to announce the
     * removal of a row.
     */
    public RecyclerViewExpandableItemManager mItemMoveMode;
    /**
     * Plan being edited: its workouts are the groups, and each workout's steps are that group's
     * children.
     */
    public CustomPlan mInstance;
    public CustomMyWorkoutActivity activity;

    /**
     * Exercise list that step.type indexes when child rows are bound.
     */
    public ArrayList mMenu;

    /**
     * When true, the edit controls are hidden, child drags are refused and the step editor will
     * not open.
     */
    public boolean locked;

    @Override
    public final void onMoveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
        CustomPlan plan = mInstance;
        // A drop onto the step's own position changes nothing.
        if (fromGroup != toGroup || fromChild != toChild) {
            Workout source = (Workout) plan.workouts.get(fromGroup);
            Workout destination = (Workout) plan.workouts.get(toGroup);
            ExerciseStep step = (ExerciseStep) source.steps.remove(fromChild);
            // Across groups, the step's index becomes the destination's size before insertion. A
            // destination with 3 steps sets index to 3. Within one group the index is left
            // unchanged.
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
        flatPosition = viewHolder.getAdapterPosition();

        // -1 is RecyclerView's NO_POSITION, for a holder that is not bound or whose position is
        // not yet known. No lookup is made then.
        if (flatPosition == -1)
            return;

        // The RecyclerView's adapter is the manager's wrapper, so the position is first mapped
        // back to this adapter's flat position.
        flatPosition = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, flatPosition);
        RecyclerViewExpandableItemManager helper = mItemMoveMode;
        long packedPosition = helper.getExpandablePosition(flatPosition);
        // packed position: group in the low 32 bits, child in the high 32 bits
        groupPosition = (int) (packedPosition & 0xffffffffL);
        childPosition = (int) (packedPosition >>> 32);
        viewType = view.getId();

        CustomPlan plan = mInstance;
        switch (viewType) {
            // This id is each child row's actionView. It records the day and exercise being edited
            // on the host, then shows the picker dialog with the step under "ACTION".
            case 2131362031:
                if (!locked) {
                    if (activity != null) {
                        CustomMyWorkoutActivity host = activity;
                        ExerciseStep step = host.customPlan.getStep(groupPosition, childPosition);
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

            // This id is the group header's progressIcon, so only groupPosition is meaningful
            // here. It stores that day as addDayIndex and opens SelectExerciseActivity with
            // request code 1212 and the host's extras.
            case 2131362227: {
                if (activity != null) {
                    CustomMyWorkoutActivity host = activity;
                    host.addDayIndex = groupPosition;
                    Intent intent = new Intent(host, SelectExerciseActivity.class);
                    intent.putExtras(host.intentExtras);
                    host.startActivityForResult(intent, 1212);
                }
            }
            break;

            // This id is the child's iconView. Its removal is not checked against locked here, but
            // onBindChildViewHolder hides the icon while locked. Telling the manager about the
            // single child lets only that row be removed from the list.
            case 2131362234: {
                Workout data = (Workout) plan.workouts.get(groupPosition);

                data.steps.remove(childPosition);
                helper.notifyChildItemRemoved(groupPosition, childPosition);
            }
            break;

            // This id opens the exercise detail. The step's type indexes the host's exercise list,
            // and that exercise is passed under "ExerciseObject".
            case 2131362235: {
                if (activity != null) {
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
        // The group's position serves as its id, because groups can never be dragged or dropped.
        return groupPosition;
    }

    /** A step keeps its id while dragged: the exercise with its position when the plan was read. */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        ExerciseStep step = mInstance.getStep(groupPosition, childPosition);
        // The step object's identity hash, masked to its low 32 bits, serves as the id.
        // onMoveChildItem moves that same object, so a dragged step keeps its id.
        return System.identityHashCode(step) & 0xffffffffL;
    }

    @Override
    public ProgressViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params.
        ProgressViewHolder holder = new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_day, parent, false));
        holder.progressText = holder.itemView.findViewById(R.id.txt_day_name);
        holder.progressIcon = holder.itemView.findViewById(2131362227);
        // The header icon shares this adapter's onClick, which tells clicks apart by view id.
        holder.progressIcon.setOnClickListener(this);
        return holder;
    }

    @Override
    public ExerciseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ExerciseViewHolder holder = new ExerciseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_exercise, parent, false));
        holder.nameView = holder.itemView.findViewById(R.id.txt_my_workout_name);
        holder.detailView = holder.itemView.findViewById(R.id.txt_exercise_time);
        holder.thumbnailView = holder.itemView.findViewById(R.id.img_exercise);
        holder.rowView = holder.itemView.findViewById(R.id.drag_handle);
        holder.iconView = holder.itemView.findViewById(2131362234);
        // Three child views route to onClick. The drag handle rowView gets no click listener.
        holder.actionView.setOnClickListener(this);
        holder.itemView.findViewById(2131362235).setOnClickListener(this);
        holder.iconView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindGroupViewHolder(ProgressViewHolder holder, int groupPosition, int viewType) {
        // The day label is the day string plus groupPosition + 1, so group 0 shows as day 1.
        holder.progressText.setText(activity.getString(R.string.day) + " " + (groupPosition + 1));
    }

    @Override
    public void onBindChildViewHolder(ExerciseViewHolder holder, int groupPosition, int childPosition, int viewType) {
        ExerciseStep step = mInstance.getStep(groupPosition, childPosition);
        Exercise exercise = (Exercise) mMenu.get(step.type);
        holder.nameView.setText(exercise.name);
        // Duration and unit are joined with no space, so a duration of 30 with unit "s" shows
        // "30s".
        holder.detailView.setText("" + step.duration + exercise.unit);
        // The image file name is the exercise's image field plus ".jpg", read from the app's
        // exercises assets.
        Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/exercises/" + exercise.image + ".jpg")).into(holder.thumbnailView);
        // Edit controls show only while the plan is not locked.
        holder.rowView.setVisibility(locked ? View.GONE : View.VISIBLE);
        holder.iconView.setVisibility(locked ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(ProgressViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return true;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(ProgressViewHolder holder, int groupPosition, int x, int y) {
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(ExerciseViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // Only children can be dragged, and only while the plan is unlocked.
        return !locked;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(ProgressViewHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(ExerciseViewHolder holder, int groupPosition, int childPosition) {
        // With no range, a child may be dragged anywhere, and onCheckChildCanDrop accepts every
        // drop.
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
        // Rebinds every row after a child drag ends, whatever its result.
        notifyDataSetChanged();
    }
}
