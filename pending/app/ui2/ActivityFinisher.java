package app.ui2;

import com.talnotec.loseweight.kickboxing.activity.MealDetailActivity;

/**
 * On A(), finishes the held MealDetailActivity whatever kind is.
 */
public final class ActivityFinisher extends c5.e_2 {
    public final MealDetailActivity activity;
    public final int kind;
    public ActivityFinisher(MealDetailActivity activity, int i) {
        super(25);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void A() {
        switch (this.kind) {
            case 0:
            default:
                this.activity.finish();
                break;
        }
    }
}
