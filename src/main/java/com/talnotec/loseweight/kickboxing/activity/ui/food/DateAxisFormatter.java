/*
 * Turns chart x values, read as whole days since the epoch, into short axis labels in the default
 * locale. The constructor prepares a day-and-month pattern and a day-only pattern, both in UTC.
 * getFormattedValue picks one of the two for each value.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateAxisFormatter extends ValueFormatter {
    public final int mode;
    public final SimpleDateFormat monthDayFormat;
    public final SimpleDateFormat dayFormat;

    public DateAxisFormatter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                monthDayFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
                dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
                break;
            default:
                monthDayFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
                dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
                break;
        }
        // Day numbers count UTC days, so their dates are read in UTC.
        monthDayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final String getFormattedValue(float f) {
        // The float is truncated to a whole day and then scaled to milliseconds: 2.7 becomes day
        // 2, that is 172,800,000 ms, 3 Jan 1970 UTC.
        long millis = TimeUnit.DAYS.toMillis((long) f);
        Date date = new Date(millis);
        // Day 0 formats as "01/Jan" in an English locale, so it keeps the month; day 1 gives
        // "02/Jan", which lacks "01", so only "02" is shown.
        String format = this.monthDayFormat.format(date);
        // the month is only shown for labels containing "01"
        if (!format.contains("01")) {
            format = this.dayFormat.format(date);
        }
        switch (mode) {
            case 0:
                return format;
            default:
                return format;
        }
    }
}
