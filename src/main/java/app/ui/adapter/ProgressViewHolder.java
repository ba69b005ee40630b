/*
 * Group-row holder for the exercise editor. ExerciseEditorAdapter fills the day label and the
 * header icon that opens exercise selection.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ProgressViewHolder extends BaseViewHolder {

    public TextView progressText;
    public ImageView progressIcon;

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
