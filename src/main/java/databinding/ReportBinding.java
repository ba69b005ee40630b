/*
 * Inflates the report layout and resolves all of its views once, in the constructor, and throws if
 * any of them is absent. The constructor is private, so inflate is the only way to get a binding.
 * Every field is final, so a binding either has all its views or is never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

/** Views of activity_report: totals, the weight and calories charts, the healthy weight, ads. */
public final class ReportBinding {
    public final View root;
    public final LineChart lineChart;
    public final BarChart barChart;
    public final TextView weightUnitText;
    public final TextView healthyWeightText;
    public final TextView workoutsText;
    public final TextView minutesText;
    public final TextView caloriesText;
    public final AdView adView;
    public final FrameLayout nativeAdContainer;

    private ReportBinding(View root) {
        this.root = root;
        lineChart = find(root, R.id.line_chart);
        barChart = find(root, R.id.chartCalories);
        weightUnitText = find(root, R.id.txt_chart_y);
        healthyWeightText = find(root, R.id.txt_good_weight);
        workoutsText = find(root, R.id.txt_workout_n);
        minutesText = find(root, R.id.txt_minute);
        caloriesText = find(root, R.id.txt_calories);
        adView = find(root, R.id.adView);
        nativeAdContainer = find(root, R.id.layoutAdNative);
    }

    /**
     * The view type is inferred from the field being assigned, so a view of another class under
     * that id fails with ClassCastException at that assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the missing view, for example chartCalories, rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        // The whole constructor runs inside this call, so a missing view throws here rather than
        // at first use.
        return new ReportBinding(inflater.inflate(R.layout.activity_report, null, false));
    }

    public View getRoot() {
        return root;
    }
}
