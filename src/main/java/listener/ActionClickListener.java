package listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.DoneActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import app.ui.adapter.CategoryViewHolder;
import app.ui.adapter.HomeCategoryAdapter;

/**
 * Click listener shared by several screens; kind picks the handler: 0 and 1 are the buttons of the
 * Health Connect update dialog (close, update), 6 opens a home category, 19 goes to the done
 * screen's own onClick.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object holder;
    public final int kind;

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
        switch (kind) {
            case 0:
                ((DialogFragment) target).dismiss();
                break;
            case 1: {
                DialogFragment dialog = (DialogFragment) target;
                dialog.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.apps.healthdata")));
                dialog.dismiss();
                break;
            }
            case 6: {
                HomeCategoryAdapter adapter = (HomeCategoryAdapter) target;
                int position = ((CategoryViewHolder) holder).getAdapterPosition();
                // The holder may be unbound by the time the click arrives.
                if (position == -1) return;
                // The adapter position counts every section's rows; the category is the row's place in its own section.
                position = adapter.fragment.adapter.getPositionInSection(position);
                CategoryObject category = (CategoryObject) adapter.categories.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", category);
                // Type 1 opens the weekly plan; type 2 the preview of its only day, like the week
                // goal's plan list.
                if (category.type == 1) {
                    Intent intent = new Intent(adapter.context, WeekActivity.class);
                    intent.putExtras(bundle);
                    adapter.fragment.startActivity(intent);
                } else if (category.type == 2) {
                    bundle.putInt("DAY_NUMBER", 0);
                    Intent intent = new Intent(adapter.context, PreviewActivity.class);
                    intent.putExtras(bundle);
                    adapter.fragment.startActivity(intent);
                }
                break;
            }
            default:
                ((DoneActivity) target).onClick(v);
                break;
        }
    }
}
