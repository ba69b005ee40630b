/*
 * When a bottom-sheet dialog is shown, finishes setting it up according to mode, which also fixes
 * the type the fragment is cast to: 0 expects an ExerciseBottomSheetFragment, 1 a
 * SpeedDialogFragment, any other value a ConfirmDialog, and a mismatch fails with
 * ClassCastException. Mode 0 stores the dialog on the fragment and hands it to inflateBottomSheet.
 * The other modes size the sheet container from the screen height, attach a SheetDragCallback that
 * keeps it expanded, and expand it.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialogFragment fragment;
    /**
     * Chooses the branch in onShow and the fragment type it expects; set once in the constructor.
     */
    public final int mode;

    public DialogShowListener(BottomSheetDialogFragment dialogFragment, int n) {
        this.mode = n;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                ExerciseBottomSheetFragment sheet = (ExerciseBottomSheetFragment) this.fragment;
                // The assignment runs first, so the fragment already holds the dialog when
                // inflateBottomSheet receives it.
                sheet.inflateBottomSheet(sheet.bottomSheet = (BottomSheetDialog) dialogInterface);
                return;
            }
            case 1: {
                SpeedDialogFragment sheet = (SpeedDialogFragment) this.fragment;
                // Sheet container of the dialog, sized to 80% of the screen height
                View view = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131362078);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                // In mode 1 the callback treats its target as this BottomSheetBehavior and forces
                // it back to expanded whenever a drag starts.
                behavior.addBottomSheetCallback(new SheetDragCallback(behavior, 1));
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) sheet.requireContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The cast truncates toward zero: a 2000-pixel-high display gives 1600, and one of
                // 2001 gives (int) 1600.8 = 1600.
                int height = (int) (metrics.heightPixels * 0.8F);
                if (layoutParams != null) {
                    layoutParams.height = height;
                }
                view.setLayoutParams(layoutParams);
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at the height just
                // set instead of peeking.
                behavior.setState(3);
                // Called only after the sheet has been sized and expanded.
                sheet.updateViewsForSpeed();
                return;
            }
            default: {
                Fragment sheet = (ConfirmDialog) this.fragment;
                // Sheet container of the dialog, sized to 90% of the screen height
                View view = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131362078);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.addBottomSheetCallback(new SheetDragCallback(behavior, 2));
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) sheet.requireContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // For a 2000-pixel-high display this gives 1800.
                int height = (int) (metrics.heightPixels * 0.9F);
                if (layoutParams != null) {
                    layoutParams.height = height;
                }
                view.setLayoutParams(layoutParams);
                behavior.setState(3);
                return;
            }
        }
    }
}
