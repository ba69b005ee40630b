/*
 * Looks up the four row views once, when the holder is created, so binding code sets text and
 * icons without calling findViewById again.
 */
package foodui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;

/** One row of the food picker lists (layout food_search_item): name, detail line, pick icon. */
public class FoodViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView detailText;
    /**
     * Kept as a plain View, so a caller that needs its text must cast it.
     */
    public final View extraView;
    public final ImageView actionIcon;

    public FoodViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.txt_food_name);
        detailText = view.findViewById(R.id.txt_food_detail);
        extraView = view.findViewById(R.id.txt_food_extra);
        actionIcon = view.findViewById(R.id.img_food_action);
    }
}
