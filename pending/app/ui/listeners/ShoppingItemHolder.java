package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.IdTagList;

import u1.a0_2;

import settings.SettingsStore;

/**
 * Holder for one shopping row. Tapping its checkbox flips the stored done flag for that item.
 */
public final class ShoppingItemHolder extends a0_2 implements View.OnClickListener {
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
        // Clicks while b() is -1 are ignored, so -1 never enters the key below.
        if (this.b() == -1) {
            return;
        }
        if (view.getId() == R.id.shopping_item_check) {
            // Key is list id times 100 plus b(). For example, list 3 and b() 7 give 307. Keys stay
            // distinct only while b() is below 100.
            final int shoppingId = ((IdTagList)this.adapter.data).id * 100 + this.b();
            final SettingsStore dietPrefs = ((DietChoiceFragment)this.adapter.dialog).dietPrefs;
            final boolean shoppingOk = dietPrefs.isShoppingOk(shoppingId);
            final SharedPreferences.Editor editor = (SharedPreferences.Editor)dietPrefs.editor;
            editor.putBoolean("SHOPPING_OK_" + shoppingId, !shoppingOk);
            // The checkbox is then set from the re-read stored value, so it always shows what was
            // saved.
            editor.commit();
            final boolean shoppingOk2 = ((DietChoiceFragment)this.adapter.dialog).dietPrefs.isShoppingOk(shoppingId);
            this.checkBox.setChecked(shoppingOk2);
        }
    }
}
