/*
 * Static wrappers around platform calls: a LocaleList from an array, a PriorityQueue ordered by a
 * given comparator, a locale-list comparison and an animated SeekBar update; none keep state.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.os.LocaleList;
import android.widget.SeekBar;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;

public abstract class CompatHelper {
    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static PriorityQueue createPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static void doNothing() {
    }

    /**
     * equals is called on the second argument, so localeList2 must not be null while localeList1
     * may be anything.
     */
    public static boolean localeListEquals(Object localeList1, LocaleList localeList2) {
        return localeList2.equals(localeList1);
    }

    public static void setSeekBarProgress(SeekBar seekBar, int i) {
        // The true flag animates the bar to the new value.
        seekBar.setProgress(i, true);
    }

}
