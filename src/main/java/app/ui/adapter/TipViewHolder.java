/*
 * Holder for one tip row of a FoodAdapter. A click on the view with id 2131362031 takes the Tip at
 * this holder's position in the adapter's items. It then starts TipDetailActivity from the
 * adapter's context, with the tip parceled under "TIP_OBJECT".
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.activity.TipDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodAdapter;
import com.talnotec.loseweight.kickboxing.model.Tip;

import androidx.recyclerview.widget.RecyclerView;

public final class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final ImageView thumbnail;
    public final FoodAdapter tipAdapter;

    public TipViewHolder(FoodAdapter view, View itemView) {
        super(itemView);
        this.tipAdapter = view;

        thumbnail = itemView.findViewById(2131362270);
        titleView = itemView.findViewById(2131362933);

        View actionView = itemView.findViewById(2131362031);
        actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A position of -1 means the holder is not bound, so there is no item to look up.
        if (getAdapterPosition() == -1) return;

        if (v.getId() == 2131362031) {
            // The position indexes the adapter's items directly, so items must hold Tip objects in
            // display order.
            Tip tip = (Tip) tipAdapter.items.get(getAdapterPosition());

            Intent intent = new Intent(tipAdapter.context, TipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("TIP_OBJECT", tip);
            intent.putExtras(bundle);
            tipAdapter.context.startActivity(intent);
        }
    }
}
