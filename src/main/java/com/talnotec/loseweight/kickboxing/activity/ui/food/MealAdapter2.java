/*
 * RecyclerView adapter for three kinds of list, chosen once by viewType, with the backing object
 * held in an untyped data field. Type 0 shows NutritionData rows from an ArrayList, each with a
 * name and a stacked progress view. Type 1 shows thirty fixed "Day n" rows for DietActivity,
 * marked done from its preferences. Any other type shows rows from a NamedTypedList, with an icon
 * for the first four positions, a title and a dashed tag list. Creation and binding branch on the
 * field rather than on per-item view types, so all rows in one adapter share a layout.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.DietActivity;
import com.talnotec.loseweight.kickboxing.customui.ProgressStackedView;
import com.talnotec.loseweight.kickboxing.model.NamedTypedList;
import com.talnotec.loseweight.kickboxing.model.NutritionData;
import com.talnotec.loseweight.kickboxing.model.StringTagList;

import app.ui2.DayClickListener;
import app.ui2.ImageItemViewHolder;
import app.ui2.TextItemViewHolder;

import java.util.ArrayList;

public final class MealAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; decides how every method casts data.
     */
    public final int viewType;
    /**
     * Its class must match viewType: an ArrayList of NutritionData for 0, a DietActivity for 1, a
     * NamedTypedList otherwise. The int constructor leaves it null, so it must be assigned before
     * the list is shown.
     */
    public Object data;

    public MealAdapter2(int i) {
        this.viewType = i;
    }

    /**
     * Day-list form: viewType 1, with the activity itself as data.
     */
    public MealAdapter2(DietActivity dietActivity) {
        this.viewType = 1;
        this.data = dietActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = this.viewType;
        if (i2 == 0) {
            StackedProgressViewHolder nutritionViewHolder = (StackedProgressViewHolder) holder;
            NutritionData item = (NutritionData) ((ArrayList) this.data).get(i);
            nutritionViewHolder.nameText.setText(item.name);
            nutritionViewHolder.progressView.setNutritionData(item);
        } else if (i2 == 1) {
            TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
            TextView textView = textItemViewHolder.title;
            DietActivity dietActivity = (DietActivity) this.data;
            String dayLabel = dietActivity.getString(R.string.day);
            // Positions start at 0 and labels at 1: position 0 shows "Day 1" and reads
            // "IS_DONE_DIET1". A missing key counts as not done.
            int i3 = i + 1;
            textView.setText(dayLabel + " " + i3);
            boolean done = ((SharedPreferences) dietActivity.prefs.preferences).getBoolean("IS_DONE_DIET" + i3, false);
            if (done) {
                // Visibility 0 shows the done icon, while 4 hides it but keeps its space, so rows
                // line up either way.
                textItemViewHolder.icon.setVisibility(0);
                textItemViewHolder.container.setBackgroundResource(2131230852);
            } else {
                textItemViewHolder.icon.setVisibility(4);
                textItemViewHolder.container.setBackgroundResource(2131230853);
            }
            // A new listener is created on every bind and carries the current position.
            textItemViewHolder.container.setOnClickListener(new DayClickListener(this, i));
        } else {
            ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;
            // Only positions 0 to 3 get an icon set here; later positions keep whatever the reused
            // holder or the layout already shows.
            if (i == 0) {
                imageItemViewHolder.icon.setImageResource(2131230982);
            } else if (i == 1) {
                imageItemViewHolder.icon.setImageResource(2131231108);
            } else if (i == 2) {
                imageItemViewHolder.icon.setImageResource(2131231062);
            } else if (i == 3) {
                imageItemViewHolder.icon.setImageResource(2131231001);
            }
            imageItemViewHolder.title.setText(((StringTagList) ((NamedTypedList) this.data).items.get(i)).title);
            String str = "";
            // Each tag becomes "-tag" followed by a newline: tags ["a", "b"] give "-a\n-b\n", and
            // no tags give an empty subtitle.
            for (int i4 = 0; i4 < ((StringTagList) ((NamedTypedList) this.data).items.get(i)).tags.size(); i4++) {
                str = str + "-" + (String) ((StringTagList) ((NamedTypedList) this.data).items.get(i)).tags.get(i4) + "\n";
            }
            imageItemViewHolder.subtitle.setText(str);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type parameter i is not read; the adapter's field decides the layout.
        int i2 = this.viewType;
        if (i2 == 0) {
            // Inflating against the parent without attaching keeps the layout's own layout params.
            // The other two types inflate with a null root, so their root layout params are not
            // applied.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558672, viewGroup, false);
            StackedProgressViewHolder nutritionViewHolder = new StackedProgressViewHolder(inflate);
            nutritionViewHolder.nameText = (TextView) inflate.findViewById(2131362887);
            nutritionViewHolder.progressView = (ProgressStackedView) inflate.findViewById(2131362544);
            return nutritionViewHolder;
        } else if (i2 == 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558523, null);
            TextItemViewHolder textItemViewHolder = new TextItemViewHolder(inflate2);
            textItemViewHolder.title = (TextView) inflate2.findViewById(2131362834);
            textItemViewHolder.container = inflate2.findViewById(2131362613);
            textItemViewHolder.icon = (ImageView) inflate2.findViewById(2131362236);
            return textItemViewHolder;
        } else {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558615, null);
            ImageItemViewHolder imageItemViewHolder = new ImageItemViewHolder(inflate3);
            imageItemViewHolder.icon = (ImageView) inflate3.findViewById(2131362248);
            imageItemViewHolder.title = (TextView) inflate3.findViewById(2131362875);
            imageItemViewHolder.subtitle = (TextView) inflate3.findViewById(2131362908);
            return imageItemViewHolder;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.data).size();
            case 1:
                // The day list always has thirty rows, whatever data holds.
                return 30;
            default:
                return ((NamedTypedList) this.data).items.size();
        }
    }

    /**
     * Sets one row's value and redraws only that row. An index at or past the list size is
     * ignored, and a negative one throws. Valid only when data is an ArrayList.
     */
    public void setItemValue(float f, int i) {
        ArrayList arrayList = (ArrayList) this.data;
        if (i < arrayList.size()) {
            ((NutritionData) arrayList.get(i)).value = f;
            notifyItemChanged(i);
        }
    }

    /** The learn-more screen's name for setItemValue (ResultObserver kind 3). */
    public void setValue(float f, int i) {
        setItemValue(f, i);
    }
}
