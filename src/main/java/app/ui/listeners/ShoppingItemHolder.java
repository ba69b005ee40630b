/*
 * Holds one diet list row whose check box toggles a per-row shopping flag kept in the owning
 * DietChoiceFragment's preferences. A click reads the current flag, writes its inverse, commits,
 * then reads the flag back to set the box. The box therefore shows what was stored rather than its
 * own click state.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.IdTagList;

import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsStore;

public final class ShoppingItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CheckBox checkBox;
    public final ReminderAdapter adapter;
    
    public ShoppingItemHolder(final ReminderAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.checkBox = (CheckBox)itemView.findViewById(R.id.shopping_item_check);
        this.checkBox.setOnClickListener(this);
    }
    
    @Override
    public final void onClick(final View view) {
        // Clicks while getAdapterPosition() is -1 are ignored, so -1 never enters the key below.
        if (this.getAdapterPosition() == -1) {
            return;
        }
        if (view.getId() == R.id.shopping_item_check) {
            // Key is list id times 100 plus getAdapterPosition(). For example, list 3 and position 7 give 307. Keys stay
            // distinct only while the position is below 100.
            final int shoppingId = ((IdTagList)this.adapter.items).id * 100 + this.getAdapterPosition();
            // adapter.owner must be a DietChoiceFragment, or this cast throws ClassCastException.
            final SettingsStore dietPrefs = ((DietChoiceFragment)this.adapter.owner).dietPrefs;
            final boolean shoppingOk = dietPrefs.isShoppingOk(shoppingId);
            final SharedPreferences.Editor editor = (SharedPreferences.Editor)dietPrefs.editor;
            // For key 307 the preference name is SHOPPING_OK_307.
            editor.putBoolean("SHOPPING_OK_" + shoppingId, !shoppingOk);
            editor.commit();
            final boolean shoppingOk2 = ((DietChoiceFragment)this.adapter.owner).dietPrefs.isShoppingOk(shoppingId);
            this.checkBox.setChecked(shoppingOk2);
        }
    }
}
