/*
 * Handles item clicks for two RecyclerView adapters, with behaviour chosen by which constructor
 * set kind. For a language item it records the clicked position as the adapter's selection, shows
 * the activity's back button and redraws the list; clicking the item that is already selected does
 * nothing. For a diet day it logs an analytics event with the zero-based day and opens
 * MealDetailActivity with the one-based day.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.activity.DietActivity;
import com.talnotec.loseweight.kickboxing.activity.MealDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.MealAdapter2;
import com.talnotec.loseweight.kickboxing.model.TitledItem;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LanguageAdapter;

public final class DayClickListener implements View.OnClickListener{
    public final RecyclerView.Adapter target;
    public final int position;
    // 0: diet day item, 1: language item
    public final int kind;
    public DayClickListener(MealAdapter2 target, int position) {
        this.target = target;
        this.position = position;
        this.kind = 0;
    }
    public DayClickListener(LanguageAdapter target, int position, TitledItem language){
        this.target = target;
        this.position = position;
        this.kind = 1;
    }
    @Override
    public final void onClick(View view) {
        int finalPosition = this.position;
        switch(kind) {
            case 1:
                LanguageAdapter adapter = (LanguageAdapter) this.target;
                if (finalPosition != adapter.selectedPosition) {
                    adapter.selectedPosition = finalPosition;
                    ((ImageView) adapter.activity.binding.backButton).setVisibility(View.VISIBLE);
                    // Whole-list refresh, so both the previously selected row and the newly
                    // selected row are rebound.
                    adapter.notifyDataSetChanged();
                }
                break;
            case 0:
                MealAdapter2 adapter2 = (MealAdapter2) this.target;
                adapter2.getClass();
                int defaultValue = DietActivity.defaultValue;
                // The adapter's data field holds the DietActivity that hosts the list; it serves
                // as the Context both for analytics and for starting the next activity.
                Context context = (DietActivity) adapter2.data;
                context.getClass();
                Bundle firebaseBundle = new Bundle();
                firebaseBundle.putInt("DayIndex", finalPosition);
                FirebaseAnalytics sInstance = FirebaseAnalytics.getInstance(context);
                sInstance.logEvent("click_diet_day_scr_diet", firebaseBundle);

                Intent intent = new Intent(context, MealDetailActivity.class);
                Bundle bundle = new Bundle();
                // MealDetailActivity gets days counted from 1: position 0 becomes DAY 1 and
                // position 6 becomes DAY 7, while the analytics DayIndex keeps the zero-based
                // position.
                bundle.putInt("DAY", finalPosition + 1);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;

        }
    }
}
