/*
 * Turns each list the report's LiveData emits into the activity's views. The kind fixed at
 * construction decides how elements are cast: to UserObject for kind 0 and to HistoryItem
 * otherwise, so an observer attached to the wrong source fails with ClassCastException. Charts get
 * freshly built data on every emission and are invalidated to redraw, and totals are recomputed
 * from the whole list each time.
 */
package reportui;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.report.ReportActivity;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;
import com.talnotec.loseweight.kickboxing.model.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The report's data: kind 0 the weight entries (line chart, in the shown unit), kind 1 all
 * history (totals), kind 2 the last 120 days of history (calories per day, bar chart).
 */
public final class ReportObserver implements Observer<List<?>> {
    public final ReportActivity activity;
    public final int kind;

    public ReportObserver(ReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<?> list) {
        // A null list is ignored; an empty one still goes through, giving an empty chart or totals
        // of 0.
        if (list == null) return;
        switch (kind) {
            case 0: {
                ArrayList<Entry> entries = new ArrayList<>();
                boolean metric = activity.settings.isMetric();
                for (Object o : list) {
                    UserObject user = (UserObject) o;
                    // x is the entry's date; in imperial mode kg become lbs, e.g. 70 kg × 2.20462
                    // ≈ 154.3.
                    entries.add(new Entry(user.getDate(), metric ? user.getWeight() : user.getWeight() * 2.20462f));
                }
                LineDataSet set = new LineDataSet(entries, activity.settings.getUnit());
                set.setColor(activity.getResources().getColor(R.color.main_color));
                activity.binding.lineChart.setData(new LineData(set));
                activity.binding.lineChart.invalidate();
                return;
            }
            case 1: {
                int seconds = 0;
                int calories = 0;
                for (Object o : list) {
                    HistoryItem item = (HistoryItem) o;
                    seconds += item.getDuration();
                    calories += item.getCalories();
                }
                activity.binding.workoutsText.setText(String.valueOf(list.size()));
                // Integer division drops partial minutes: 150 seconds shows as 2.
                activity.binding.minutesText.setText(String.valueOf(seconds / 60));
                activity.binding.caloriesText.setText(String.valueOf(calories));
                return;
            }
            default: {
                // calories summed per day (days since the epoch)
                TreeMap<Long, Float> days = new TreeMap<>();
                for (Object o : list) {
                    HistoryItem item = (HistoryItem) o;
                    // TreeMap keeps the days in ascending order, so bars are added left to right;
                    // e.g. two items on one day with 200 and 150 kcal make a single bar of 350.
                    Float sum = days.get(item.getDate());
                    days.put(item.getDate(), (sum == null ? 0f : sum) + item.getCalories());
                }
                ArrayList<BarEntry> entries = new ArrayList<>();
                for (Map.Entry<Long, Float> day : days.entrySet()) {
                    entries.add(new BarEntry(day.getKey(), day.getValue()));
                }
                BarDataSet set = new BarDataSet(entries, "Day Calories");
                set.setColor(activity.getResources().getColor(R.color.main_color));
                BarData data = new BarData(set);
                // A width of 0.9 of one x unit leaves a small gap between the bars of consecutive
                // days.
                data.setBarWidth(0.9f);
                activity.binding.barChart.setData(data);
                // Scrolls to the latest day so the newest bars are in view.
                activity.binding.barChart.moveViewToX(activity.binding.barChart.getXChartMax());
                activity.binding.barChart.invalidate();
            }
        }
    }
}
