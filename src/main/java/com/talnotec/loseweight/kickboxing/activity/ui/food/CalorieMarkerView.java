/*
 * Chart marker for the calorie chart. When an entry is highlighted, refreshContent turns the
 * entry's x value into a day label and its y value into a whole calorie count, then writes both
 * into one label. It then measures and lays itself out so getOffset can place it centred above the
 * touched point. The date formatter is set to UTC once in the constructor and reused on every
 * refresh.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.loseweight.kickboxing.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CalorieMarkerView extends MarkerView {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
    public final TextView caloriesLabel = (TextView) findViewById(2131362783);
    /**
     * Has no fraction digits, so y 1234.6 shows as 1235.
     */
    public final DecimalFormat numberFormat = new DecimalFormat("####");

    public CalorieMarkerView(FoodActivity activity) {
        super(activity, R.layout.custom_marker_view);
        // The x value counts UTC days, so its date is read in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        DateFormat dateFormat2 = this.dateFormat;
        // The x value counts days since the epoch
        long timeMillis = TimeUnit.DAYS.toMillis((long) entry.getX());
        StringBuilder sb = new StringBuilder();
        // An x of 3.7 is cut to 3 by the long cast, so 3 days give 259,200,000 ms before
        // formatting.
        sb.append(dateFormat2.format(new Date(timeMillis)));
        sb.append(" eaten ");
        sb.append(this.numberFormat.format(entry.getY()));
        sb.append(" calories");
        this.caloriesLabel.setText(sb.toString());
        // Measures with no size limit and lays out at the natural size, because the chart draws
        // the marker itself rather than a parent layout placing it.
        measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        // A width of 200 and height of 80 give (-100, -80), which centres the marker on the point
        // and lifts it by its full height.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
