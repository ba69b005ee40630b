/*
 * Shows the languages to choose from when the app first opens. Each row shows an item's subtitle
 * as text and its id as an image resource. The row at selectedPosition gets one check image and
 * every other row gets another. There is no constructor, so the owner must set items and
 * selectedPosition before the list is drawn. Row clicks are handled by a DayClickListener given
 * this adapter, the row position and the item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.loseweight.kickboxing.model.TitledItem;

import app.ui2.DayClickListener;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    /**
     * Starts at 0, so the first row shows as selected until the owner changes it. getSelectedTitle
     * treats -1 as no selection.
     */
    public int selectedPosition;
    public LanguageFirstOpenActivity activity;

    @Override 
    public final int getItemCount() {
        ArrayList list = this.items;
        return list.size();
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) rvHolder;
        ArrayList titledList = this.items;
        Object item = titledList.get(position);
        TitledItem titledItem = (TitledItem) item;
        String title = titledItem.subtitle;
        TextView titleView = holder.titleView;
        titleView.setText(title);
        int id = titledItem.id;
        ImageView iconImageView = holder.iconView;
        iconImageView.setImageResource(id);
        int selectedPos = this.selectedPosition;
        ImageView checkImgView = holder.checkView;
        // Both branches set an image because holders are recycled. Without the else branch, a row
        // that once showed the selected check would keep it.
        if (position == selectedPos) {
            checkImgView.setImageResource(2131231103);
        } else {
            checkImgView.setImageResource(2131231118);
        }
        // The position is captured at bind time. If the list changes without a rebind, the
        // listener keeps the old position.
        DayClickListener listener = new DayClickListener(this, position, titledItem);
        rvHolder.itemView.setOnClickListener(listener);
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(2131558588, parent, false);
        LanguageViewHolder holder = new LanguageViewHolder(itemView);
        TextView titleView = (TextView) itemView.findViewById(2131362784);
        holder.titleView = titleView;
        ImageView iconView = (ImageView) itemView.findViewById(2131362225);
        holder.iconView = iconView;
        ImageView checkView = (ImageView) itemView.findViewById(R.id.iv_check);
        holder.checkView = checkView;
        return holder;
    }
    
    /**
     * Returns the same value as getSelectedTitle.
     */
    public final String selectedLanguage() {
        return getSelectedTitle();
    }

    /**
     * Returns the item's title, not the subtitle shown in the row. It returns an empty string when
     * selectedPosition is -1 or is not less than the list size. Example: with 5 items and
     * selectedPosition 5, the result is empty.
     */
    public final String getSelectedTitle() {
        int selectedPos = this.selectedPosition;
        if (selectedPos != -1) {
            ArrayList list = this.items;
            int size = list.size();
            if (selectedPos < size) {
                Object item = this.items.get(this.selectedPosition);
                TitledItem titledItem = (TitledItem) item;
                return titledItem.title;
            }
        }
        return "";
    }
}
