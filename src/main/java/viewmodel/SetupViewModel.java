package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * First setup's answers, shared by the setup activity and its pages: weight (kg, or lb when not
 * metric), height (height1 cm, or height1 feet plus height2 inches when not metric) and the reminder
 * time (hour, minute; the reminder page starts at 20:00).
 */
public class SetupViewModel extends ViewModel {
    /**
     * The float fields hold the int picker values exactly; 65 and 170 are metric, matching
     * isMetric true.
     */
    public float weight = 65;
    public float height1 = 170;
    public float height2;
    public boolean isMetric = true;
    public int hour = 20;
    public int minute;
}
