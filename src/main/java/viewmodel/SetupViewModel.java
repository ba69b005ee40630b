package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * First setup's answers, shared by the setup activity and its pages: weight (kg, or lb when not
 * metric) and height (height1 cm, or height1 feet plus height2 inches when not metric).
 */
public class SetupViewModel extends ViewModel {
    public float weight = 65;
    public float height1 = 170;
    public float height2;
    public boolean isMetric = true;
}
