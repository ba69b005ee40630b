/*
 * A BottomSheetCallback whose mode decides how target is read: modes 0 to 2 treat it as a
 * BottomSheetBehavior and push it back to expanded when a drag begins, and any other mode treats
 * it as a BottomSheetDialog and cancels it once the sheet is hidden.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDragCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int mode;
    public final Object target;

    public SheetDragCallback(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int n) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                // Keep the sheet expanded as soon as a drag starts
                if (n == 1) {
                    ((BottomSheetBehavior) this.target).setState(3);
                }
                return;
            default:
                // 5 is BottomSheetBehavior.STATE_HIDDEN; cancel, unlike dismiss, also fires the
                // dialog's cancel listener.
                if (n == 5) {
                    ((BottomSheetDialog) this.target).cancel();
                }
                return;
        }
    }
}
