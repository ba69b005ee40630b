/*
 * Shows workout categories in one of two forms, fixed at construction. View type 0 shows each
 * category with a progress bar and a remaining count. Any other type shows a plan card with
 * progress bar, percentage, week count and asset image, and opens the plan on click. Both forms
 * read the saved progress for a category id from the settings store. items, context, progressStore
 * and fragment are public, and the owner sets the ones not assigned here.
 */
package app.ui.adapter;

import settings.SettingsStore;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class WorkoutAdapter extends Adapter {
    /**
     * Never assigned in this class, so the owner must set it before the list asks for its count.
     */
    public ArrayList items;
    /**
     * Replaced with a new store every time onCreateViewHolder runs for view type 0.
     */
    public SettingsStore progressStore;
    public Context context;
    /**
     * Typed as Object here, but PlanClickListener casts it to WeekGoalFragment when a plan is
     * clicked.
     */
    public Object fragment;
    // 0 shows categories with remaining progress, any other value shows plans
    public final int viewType;

    public WorkoutAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override 
    public final int getItemCount() {
        // Both branches return the size of the same list.
        switch (viewType) {
            case 0:
                ArrayList list = items;
                int size = list.size();
                return size;
            default:
                ArrayList planList = items;
                int size1 = planList.size();
                return size1;
        }
    }

    @Override 
    public final void onBindViewHolder(ViewHolder rvHolder, int position) {
        switch (viewType) {
            case 0:
                CategoryProgressViewHolder holder = (CategoryProgressViewHolder) rvHolder;
                ArrayList list = items;
                Object item = list.get(position);
                CategoryObject category = (CategoryObject) item;
                int categoryId = category.id;
                int savedProgress = progressStore.getProgress(categoryId);
                String name = category.name;
                holder.nameView.setText(name);
                int total = category.total;
                ProgressBar progressBar = holder.progressBar;
                progressBar.setMax(total);
                progressBar.setProgress(savedProgress);
                int total2 = category.total;
                // Example: a total of 30 with 12 saved shows the label text, a colon, and 18.
                int remainingProgress = total2 - savedProgress;
                StringBuilder sb = new StringBuilder();
                String string = context.getString(2131952045);
                sb.append(string);
                sb.append(": ");
                sb.append(remainingProgress);
                String remainingText = sb.toString();
                holder.countView.setText(remainingText);
                break;
            default:
                ProgressViewHolder2 holder1 = (ProgressViewHolder2) rvHolder;
                ArrayList planList = items;
                Object item1 = planList.get(position);
                CategoryObject category2 = (CategoryObject) item1;
                String name2 = category2.name;
                holder1.titleView.setText(name2);
                int categoryId2 = category2.id;
                int savedProgress2 = progressStore.getProgress(categoryId2);
                int total3 = category2.total;
                ProgressBar progressBar2 = holder1.progressBar;
                progressBar2.setMax(total3);
                progressBar2.setProgress(savedProgress2);
                int total4 = category2.total;
                // Float division, so no integer rounding happens before formatting. Example: 7 of
                // 28 gives 25.0, shown as 25%. With a total of 0 the result is NaN or Infinity
                // instead of an exception.
                float percent = (float) savedProgress2 * 100 / total4;
                // %.0f rounds to a whole number, so 66.67 becomes 67. It uses the default locale.
                String percentText = String.format("%.0f", Float.valueOf(percent)).concat("%");
                holder1.percentView.setText(percentText);
                // Integer division: a total of 28 gives 4 and a total of 30 also gives 4.
                int data = category2.total / 7;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(data);
                sb2.append(" ");
                Context ctx = context;
                String daysText = ctx.getString(2131952338);
                sb2.append(daysText);
                String daysStr = sb2.toString();
                holder1.countView.setText(daysStr);
                Context ctx2 = this.context;
                RequestManager requestManager = Glide.with(ctx2);
                String img = category2.image;
                String assetUri = "file:///android_asset/demo/" + img;
                Uri uri = Uri.parse(assetUri);
                RequestBuilder requestBuilder = requestManager.load(uri);
                // fitCenter keeps the whole image visible, unlike the centerCrop used for home
                // category cards.
                RequestBuilder transformedBuilder = (RequestBuilder) requestBuilder.fitCenter();
                transformedBuilder.into(holder1.iconView);
                // Mode 1 makes the listener open the plan through the fragment. A new listener is
                // made on every bind so recycled rows act on their current plan.
                PlanClickListener clickListener = new PlanClickListener(this, category2, 1);
                rvHolder.itemView.setOnClickListener(clickListener);
                break;
        }
    }

    @Override 
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field set in the constructor, not on the parameter, so every holder from
        // one adapter is of the same kind.
        switch (this.viewType) {
            case 0:
                Context ctx = parent.getContext();
                context = ctx;
                progressStore = new SettingsStore(ctx);
                // Inflated with no parent, so the layout parameters on the item layout's root are
                // not applied. The plan branch passes parent with attachToRoot false instead.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558650, (ViewGroup) null);
                CategoryProgressViewHolder holder = new CategoryProgressViewHolder(this, view);
                return holder;
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view1 = inflater.inflate(2131558705, parent, false);
                ProgressViewHolder2 holder1 = new ProgressViewHolder2(view1);
                TextView titleView = (TextView) view1.findViewById(2131362898);
                holder1.titleView = titleView;
                TextView percentView = (TextView) view1.findViewById(R.id.tv_percent);
                holder1.percentView = percentView;
                TextView countView = (TextView) view1.findViewById(R.id.tv_count);
                holder1.countView = countView;
                ImageView iconView = (ImageView) view1.findViewById(2131362261);
                holder1.iconView = iconView;
                ProgressBar progressBar = (ProgressBar) view1.findViewById(2131362538);
                holder1.progressBar = progressBar;
                return holder1;
        }
    }
}
