/*
 * Shows the chart marker for a highlighted calories bar. refreshContent writes the bar's x label,
 * taken from the same formatter as the axis, and its calories rounded to whole kcal. getOffset
 * then shifts the marker left by half its width and up by its full height, so it sits centred
 * above the bar.
 */
package reportui;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.loseweight.kickboxing.R;

/** Marker over a selected calories bar: its day (by the axis formatter) and its calories. */
public final class BarMarkerView extends MarkerView {
    private final ValueFormatter xAxisFormatter;
    private final TextView content;

    public BarMarkerView(Context context, ValueFormatter xAxisFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisFormatter = xAxisFormatter;
        content = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        content.setText(xAxisFormatter.getFormattedValue(e.getX()) + ": " + Math.round(e.getY()) + " kcal");
        // The super call lets the marker re-measure itself for the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
