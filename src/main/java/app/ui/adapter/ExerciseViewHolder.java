/*
 * Child-row holder for the exercise editor. Its view fields start null until
 * ExerciseEditorAdapter.onCreateChildViewHolder fills them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExerciseViewHolder extends BaseViewHolder {

    public ImageView thumbnailView;
    public TextView nameView;
    public TextView detailView;
    public View rowView;
    public ImageView iconView;

    public ExerciseViewHolder(View itemView) {
        super(itemView);
    }
}
