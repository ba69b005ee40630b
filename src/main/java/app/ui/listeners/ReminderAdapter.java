/*
 * A RecyclerView adapter that serves three unrelated lists, chosen by the type fixed in the
 * constructor. Type 0 lists reminders for a ReminderFragment, type 1 lists checkable labels from
 * an IdTagList for a DietChoiceFragment, and type 2 lists Food rows. owner and items are untyped
 * and cast on each use, so they must match type. Each type-0 bind wires edit, delete and switch
 * listeners that reach the owning ReminderFragment through this adapter's owner. setData swaps in
 * a copy of a type-1 list and redraws.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodIncreaseClickListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodLongClickListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodRowViewHolder;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodScaleClickListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.GoToWeekListener;
import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once per constructor: 0 for the ReminderFragment one, 1 for the DietChoiceFragment one,
     * and 2 for the no-argument one.
     */
    public final int type;
    /**
     * The hosting fragment; the type-2 constructor leaves it unassigned.
     */
    public Object owner;
    /**
     * An ArrayList for types 0 and 2 and an IdTagList for type 1. The type-2 constructor leaves it
     * null, so a list must be assigned before the adapter is used.
     */
    public Object items;

    public ReminderAdapter() {
        this.type = 2;
    }

    public ReminderAdapter(ReminderFragment reminderFragment) {
        this.type = 0;
        this.owner = reminderFragment;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((com.talnotec.loseweight.kickboxing.model.IdTagList) items).labels.size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (type) {
            case 0:
                ReminderViewHolder reminderViewHolder = (ReminderViewHolder) viewHolder;
                ExerciseSet exerciseSet = (ExerciseSet) ((ArrayList) items).get(i);
                reminderViewHolder.title.setText(exerciseSet.name);
                // restSeconds 1 means enabled. A recycled row still holds the previous row's switch
                // listener, so it is dropped before the state is set and attached again below.
                boolean enabled = exerciseSet.restSeconds == 1;
                Switch enabledSwitch = reminderViewHolder.enabledSwitch;
                enabledSwitch.setOnCheckedChangeListener(null);
                enabledSwitch.setChecked(enabled);
                StringBuilder sb = new StringBuilder();
                // Builds the day text by testing bits 0 to 6 of reps. For example, reps 5 (binary
                // 101) gives dayNames[0] and dayNames[2], each followed by ", ".
                for (int day = 0; day < 7; day++) {
                    ReminderFragment reminderFragment = (ReminderFragment) owner;
                    int days = exerciseSet.reps;
                    reminderFragment.getClass();
                    // bit "day" of the mask marks that weekday as selected
                    if (((days >> day) & 1) == 1) {
                        sb.append(reminderFragment.dayNames[day]);
                        sb.append(", ");
                    }
                }
                String daysLabel = sb.toString();
                TextView textView = reminderViewHolder.daysText;
                textView.setText(daysLabel);
                // 127 has all seven bits set, so a reminder for every day shows one resource
                // string instead of seven names.
                if (exerciseSet.reps == 127) {
                    textView.setText(((ReminderFragment) owner).getString(2131952232));
                }
                // New listeners are made on each bind so they capture this row's ExerciseSet; kind
                // 0 opens the day dialog and kind 1 asks before deleting.
                reminderViewHolder.editButton.setOnClickListener(new ReminderClickListener(this, exerciseSet, 0));
                // The switch listener is attached only after setChecked, so binding a row never
                // triggers alarm or database updates.
                enabledSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this, exerciseSet));
                reminderViewHolder.deleteButton.setOnClickListener(new ReminderClickListener(this, exerciseSet, 1));
                return;
            case 1:
                ShoppingItemHolder checkableViewHolder = (ShoppingItemHolder) viewHolder;
                // Checkbox state is looked up by a key that combines the list id and the position;
                // id 3 at position 7 gives 307. Keys stay distinct only while a list has fewer
                // than 100 labels.
                int key = (((com.talnotec.loseweight.kickboxing.model.IdTagList) items).id * 100) + i;
                checkableViewHolder.checkBox.setChecked(((DietChoiceFragment) owner).dietPrefs.isShoppingOk(key));
                CharSequence charSequence = (CharSequence) ((com.talnotec.loseweight.kickboxing.model.IdTagList) items).labels.get(i);
                checkableViewHolder.checkBox.setText(charSequence);
                return;
            default:
                FoodRowViewHolder foodRowViewHolder = (FoodRowViewHolder) viewHolder;
                Food food = (Food) ((ArrayList) items).get(i);
                float scale = food.scale;
                // Calories and units come from the default serving multiplied by the food's scale.
                // A serving of 120 Cal for 1 cup at scale 1.5 shows "180 Cal | 1.5 cup".
                float calories = ((Serving) food.getServings().get(food.defaultServingIndex)).getCalories().floatValue() * scale;
                float units = ((Serving) food.getServings().get(food.defaultServingIndex)).getNumberOfUnits().floatValue() * scale;
                foodRowViewHolder.nameView.setText(food.getName());
                // String.format here uses the default locale, so the decimal separator follows the
                // device settings.
                String format = String.format("%.0f Cal | %.1f %s", Float.valueOf(calories), Float.valueOf(units), ((Serving) food.getServings().get(food.defaultServingIndex)).getMeasurementDescription());
                foodRowViewHolder.detailView.setText(format);
                foodRowViewHolder.iconView.setOnClickListener(new FoodIncreaseClickListener(this, i, scale));
                foodRowViewHolder.caloriesView.setOnClickListener(new FoodScaleClickListener(this, scale, i, food));
                foodRowViewHolder.actionView.setOnClickListener(new GoToWeekListener(this, i, food, 1));
                foodRowViewHolder.actionView.setOnLongClickListener(new FoodLongClickListener(this, food));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0:
                // Inflated with a null parent, so the layout_ attributes on the row's root have no
                // parent to build layout params from.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558698, null);
                ReminderViewHolder reminderViewHolder = new ReminderViewHolder(inflate);
                reminderViewHolder.title = (TextView) inflate.findViewById(R.id.name);
                reminderViewHolder.daysText = (TextView) inflate.findViewById(R.id.daysText);
                reminderViewHolder.editButton = (TextView) inflate.findViewById(R.id.edit);
                reminderViewHolder.enabledSwitch = (Switch) inflate.findViewById(R.id.activeSwitch);
                reminderViewHolder.deleteButton = (ImageView) inflate.findViewById(R.id.delete);
                return reminderViewHolder;
            case 1:
                // Takes the owner fragment's context; requireContext throws if the fragment is not
                // attached.
                View inflate2 = LayoutInflater.from(((DietChoiceFragment) owner).requireContext()).inflate(2131558704, viewGroup, false);
                return new ShoppingItemHolder(this, inflate2);
            default:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558594, viewGroup, false);
                FoodRowViewHolder foodRowViewHolder = new FoodRowViewHolder(inflate3);
                foodRowViewHolder.actionView = inflate3.findViewById(R.id.actionClickArea);
                foodRowViewHolder.nameView = (TextView) inflate3.findViewById(R.id.nameView);
                foodRowViewHolder.detailView = (TextView) inflate3.findViewById(R.id.detailView);
                foodRowViewHolder.caloriesView = (ImageView) inflate3.findViewById(R.id.caloriesView);
                foodRowViewHolder.iconView = (ImageView) inflate3.findViewById(R.id.iconView);
                return foodRowViewHolder;
        }
    }

    /**
     * Stores the given IdTagList as it is, whereas setData stores a copy.
     */
    public ReminderAdapter(DietChoiceFragment foodLogFragment, com.talnotec.loseweight.kickboxing.model.IdTagList idTagList) {
        this.type = 1;
        this.owner = foodLogFragment;
        this.items = idTagList;
    }

    /**
     * A null argument is ignored and the current list stays. Otherwise the id and a new list of
     * the labels are copied into a fresh IdTagList, so later changes to the caller's list do not
     * alter the rows.
     */
    public void setData(com.talnotec.loseweight.kickboxing.model.IdTagList idTagList) {
        if (idTagList == null) {
            return;
        }
        com.talnotec.loseweight.kickboxing.model.IdTagList idTagList2 = new com.talnotec.loseweight.kickboxing.model.IdTagList();
        int id = idTagList.id;
        idTagList2.id = id;

        ArrayList arrayList = new ArrayList();
        idTagList2.labels = arrayList;
        arrayList.addAll(idTagList.labels);
        this.items = idTagList2;
        // notifyDataSetChanged redraws every row, since no finer change is reported.
        notifyDataSetChanged();
    }
}
