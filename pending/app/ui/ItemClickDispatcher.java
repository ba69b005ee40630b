/*
 * Routes an item click from an adapter view to one of four targets, chosen by the int kind given
 * at construction. Kind 0 applies the clicked entry to a CountryListSpinner and closes its dialog.
 * Kind 1 resolves the item from a t_2 view or its popup, passes it to t_2.a, forwards the click to
 * that view's own listener, and dismisses the popup. Kind 2 selects and clicks the row in an M_2
 * dropdown. Every other kind hands the position to SearchView.p.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.firebase.ui.auth.ui.phone.CountryListSpinner;

import h5.t_2;

import p.D0;
import p.M_2;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick; target must be of the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        View selectedView;
        switch (this.kind) {
            case 0:
                CountryListSpinner countryListSpinner = (CountryListSpinner)this.target;
                // A null entry skips the country update, but the dialog is still dismissed below.
                C2.a item = (C2.a)countryListSpinner.B.getItem(position);
                if (item != null)
                    countryListSpinner.e(item.c, item.b);
                countryListSpinner.E.dismiss();
                return;
            case 1:
                t_2 textView = (t_2)this.target;
                Object obj;
                // A negative position carries no row, so the item is read from the popup's current
                // selection, or is null when the popup is not showing.
                if (position < 0) {
                    D0 popup = textView.e;
                    obj = !popup.S.isShowing() ? null : popup.c.getSelectedItem();
                } else {
                    obj = textView.getAdapter().getItem(position);
                }
                t_2.a(textView, obj);
                AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
                D0 popup = textView.e;
                if (listener != null) {
                    // Without a usable view and position, the popup's selection is reported
                    // instead; if the popup is hidden, the fallbacks are a null view, -1 and
                    // Long.MIN_VALUE.
                    if (view != null && position >= 0) {
                        selectedView = view;
                    } else {
                        selectedView = !popup.S.isShowing() ? null : popup.c.getSelectedView();
                        position = !popup.S.isShowing() ? -1 : popup.c.getSelectedItemPosition();
                        id = !popup.S.isShowing() ? Long.MIN_VALUE : popup.c.getSelectedItemId();
                    }
                    listener.onItemClick(popup.c, selectedView, position, id);
                }
                popup.dismiss();
                return;
            case 2:
                M_2 dropdown = (M_2)this.target;
                // The selection is set before performItemClick, so a registered listener sees the
                // clicked row as selected; with no listener, only the selection changes.
                dropdown.a0.setSelection(position);
                AdapterView ad = dropdown.a0;
                if (ad.getOnItemClickListener() != null) {
                    ad.performItemClick(view, position, ((Adapter) dropdown.X).getItemId(position));
                }
                dropdown.dismiss();
                return;
            default:
                ((SearchView)this.target).p(position);
        }
    }
}
