/*
 * Touch listener for a preview row's drag handle. On a finger-down it hands the row's holder to
 * the hosting activity's item touch helper, which begins the drag.
 */
package app.ui.adapter;


import android.view.MotionEvent;
import android.view.View;





public final class DragTouchListener implements View.OnTouchListener {
    public final PreviewViewHolder dragHolder;
    public final PreviewAdapter previewAdapter;

    public DragTouchListener(PreviewAdapter adapter, PreviewViewHolder holder) {
        previewAdapter = adapter;
        dragHolder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // starts a drag of this row through the activity's item touch helper
            previewAdapter.activity.itemTouchHelper.startDrag(dragHolder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
