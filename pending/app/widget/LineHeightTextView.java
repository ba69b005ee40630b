/*
 * Text view that applies a text appearance style and then also applies a line height from that
 * style. It does this only while the theme flag read through SelectionTitle is on, and that flag
 * defaults to on.
 */
package app.widget;

import app.theme.SelectionTitle;

import app.util.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.compat.CompatTextView;
import app.res.Styleables;

public final class LineHeightTextView extends CompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (SelectionTitle.resolveBoolean(context, 2130969926, true)) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
            Context viewContext = getContext();
            // Attribute indices into Styleables.TEXT_APPEARANCE, tried in order. The loop stops at
            // the first one that resolves to a size of 0 or more, and -1 means not found.
            int[] indices = {1, 2};
            int lineHeight = -1;
            // Use the first line-height attribute that resolves to a size.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = ViewFinder.getDimensionPixelSize(viewContext, attributes, indices[index], -1);
            }
            // The array is recycled once the size has been read, before the possible setLineHeight
            // call.
            attributes.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
