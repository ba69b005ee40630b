/*
 * Every field is a mutable Object, so each user must cast it to its view type first, as the week
 * history observer does with txtPlanComp.
 */
package databinding;

/** Views of fragment_week_goal, found by WeekGoalFragment. */
public final class FragmentWeekGoalBinding {
    public Object rootLayout;
    public Object layoutGoal;
    public Object recyclerView;
    public Object rvDay;
    public Object txtPlanComp;
    public Object txtRestDay;
    public Object txtTotalDays;
    public Object txtWeek;
    public Object txtWeekTitle;
}
