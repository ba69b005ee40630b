package listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.talnotec.loseweight.kickboxing.activity.ExploreDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.DoneActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import app.ui.adapter.CategoryViewHolder;
import app.ui.adapter.DetailViewHolder;
import app.ui.adapter.HomeCategoryAdapter;
import app.ui.adapter.MultiTypeAdapter;

import java.util.ArrayList;

/**
 * Click listener shared by several screens; kind picks the handler: 0 and 1 are the buttons of the
 * Health Connect update dialog (close, update), 4 opens an explore tile's category, 6 a home category, 19 goes to the done
 * screen's own onClick.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object holder;
    public final int kind;

    /**
     * This form leaves holder null, so it suits only kinds 0, 1 and the default. Kinds 4 and 6
     * read holder and need the three-argument form.
     */
    public ActionClickListener(Object target, int kind) {
        this(kind, target, null);
    }

    public ActionClickListener(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any kind not listed here, 19 included, falls to the default and casts target to
        // DoneActivity. A different target there throws ClassCastException.
        switch (kind) {
            case 0:
                ((DialogFragment) target).dismiss();
                break;
            case 1: {
                DialogFragment dialog = (DialogFragment) target;
                // The activity is started before dismiss while the fragment is still attached,
                // because a Fragment can only start an activity through its host.
                dialog.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.apps.healthdata")));
                dialog.dismiss();
                break;
            }
            case 4: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                // For this kind, itemsOrActivity must hold the explore screen and dataOrFormat its
                // list of CategoryObject.
                ExploreDetailActivity activity = (ExploreDetailActivity) adapter.itemsOrActivity;
                int position = ((DetailViewHolder) holder).getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which the holder reports when it is no longer
                // bound.
                if (position == -1) return;
                // The sectioned adapter turns the flat row into the index within the row's
                // section, which is what dataOrFormat is indexed by.
                position = activity.adapter.getPositionInSection(position);
                Intent intent = categoryIntent(activity, (CategoryObject) ((ArrayList) adapter.dataOrFormat).get(position));
                // A null intent means a type other than 1 or 2, and such a tile does nothing.
                if (intent != null) activity.startActivity(intent);
                break;
            }
            case 6: {
                HomeCategoryAdapter adapter = (HomeCategoryAdapter) target;
                int position = ((CategoryViewHolder) holder).getAdapterPosition();
                // The holder may be unbound by the time the click arrives.
                if (position == -1) return;
                // The adapter position counts every section's rows; the category is the row's place in its own section.
                position = adapter.fragment.adapter.getPositionInSection(position);
                Intent intent = categoryIntent(adapter.context, (CategoryObject) adapter.categories.get(position));
                if (intent != null) adapter.fragment.startActivity(intent);
                break;
            }
            default:
                ((DoneActivity) target).onClick(v);
                break;
        }
    }

    /**
     * Type 1 opens the weekly plan; type 2 the preview of its only day, like the week goal's plan
     * list; any other type opens nothing.
     */
    static Intent categoryIntent(Context context, CategoryObject category) {
        Bundle bundle = new Bundle();
        // The receiving screens read the category back from the "PLAN" key.
        bundle.putParcelable("PLAN", category);
        Intent intent;
        if (category.type == 1) {
            intent = new Intent(context, WeekActivity.class);
        } else if (category.type == 2) {
            // Days are zero-based, so 0 is the plan's first and only day.
            bundle.putInt("DAY_NUMBER", 0);
            intent = new Intent(context, PreviewActivity.class);
        } else {
            return null;
        }
        return intent.putExtras(bundle);
    }
}
