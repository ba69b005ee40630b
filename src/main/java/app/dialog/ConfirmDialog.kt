/*
 * Shows a bottom sheet with one button and ties it to the activity-wide WorkoutViewModel.
 * onCreateView inflates the layout by hand and builds the binding, then onViewCreated fetches the
 * view model and wires the button's click listener. Because of that order, binding exists before
 * the listener is attached. Closing the sheet in any way sets the workout's paused state back to
 * false.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.databinding.ConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.workout.listeners.WorkoutViewModel

open class ConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    lateinit var binding: ConfirmBinding
    lateinit var viewModel: WorkoutViewModel

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument is the theme resource applied to the sheet's dialog.
        setStyle(STYLE_NORMAL, 2132017451)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflated without a parent, so the root is returned detached and the fragment attaches it
        // itself.
        val view = layoutInflater.inflate(2131558518, null, false)
        val button = ViewBindings.findChildViewById<Button>(view, 2131361957)
        // The button is required, so a missing view fails here with the readable resource name
        // instead of later.
        if (button == null) {
            val resourceName = view.resources.getResourceName(2131361957)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the layout's root to be a RelativeLayout, or it throws
        // ClassCastException.
        val layout = view as RelativeLayout
        binding = ConfirmBinding(layout, button)

        return layout
    }

    final override fun onDestroyView() {
        // Keeps a retained dialog from being dismissed when its view is destroyed
        val dialog = dialog
        if (dialog != null && retainInstance) dialog.setDismissMessage(null)
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this sheet shares one WorkoutViewModel instance with the
        // activity's other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(WorkoutViewModel::class.java)
        (binding.button as Button).setOnClickListener(DialogClickListener(this, 3))
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal and depends on viewModel having been set in onViewCreated.
        viewModel.setPaused(false)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 2))
        return dialog
    }
}
