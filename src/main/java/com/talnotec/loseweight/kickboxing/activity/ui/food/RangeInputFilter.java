/*
 * Input filter that splices the pending edit into the field's text and keeps it only if the result
 * is empty, a lone dot, or a float no larger than max.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.text.InputFilter;
import android.text.Spanned;

/** Refuses an edit that would make the field's number larger than max (AddFoodActivity's limits). */
public final class RangeInputFilter implements InputFilter {
    public final float max;

    public RangeInputFilter(String max) {
        this.max = Float.parseFloat(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the text as it would read after the edit. For example, "12" plus "5" typed at
        // the end gives "125", which is refused when max is 100 because "" replaces the insertion.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.equals(".")) {
            return null;
        }
        try {
            return Float.parseFloat(result) <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
