/*
 * Dialog fragment that inflates its layout, checks that four required child views exist, keeps the
 * first two in a view binding, and attaches a click listener to each. onCreateView must succeed
 * before onViewCreated reads the binding. A missing view aborts creation with the resource name of
 * the first view not found.
 */
package app.fitness.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.talnotec.loseweight.kickboxing.databinding.FragmentActionsBinding
import listener.ActionClickListener

internal class ActionsFragment : DialogFragment() {

    /**
     * Null until onCreateView finds every required view.
     */
    private var _binding: FragmentActionsBinding? = null

    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558582, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 2131361955
        // Views are checked in order and id is advanced before each lookup, so the thrown message
        // names the first absent view; the last two are only checked, not kept.
        val first = ViewBindings.findChildViewById<TextView>(view, 2131361955)
        if (first != null) {
            id = 2131361976
            val second = ViewBindings.findChildViewById<TextView>(view, 2131361976)
            if (second != null) {
                id = 2131362799
                if (ViewBindings.findChildViewById<TextView>(view, 2131362799) != null) {
                    id = 2131362800
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362800) != null) {
                        // The inflated root must be a LinearLayout, or this cast throws.
                        val layout = view as LinearLayout
                        _binding = FragmentActionsBinding(layout, first, second)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs only after onCreateView has returned, so binding is set here; it throws if that failed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.second as TextView).setOnClickListener(ActionClickListener(this, 0))
        (binding.first as TextView).setOnClickListener(ActionClickListener(this, 1))
    }
}
