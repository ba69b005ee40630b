/*
 * Holds the suspended state of a sync call on the done screen. On resume it stores the result,
 * sets the label's sign bit and calls syncHealthConnect again with itself.
 */
package app.workout.listeners;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.DoneActivity;

import coroutines.ContinuationBase;

public final class DoneContinuation extends ContinuationBase
{
    public Object result;
    public int label;
    public final DoneActivity activity;

    public DoneContinuation(final DoneActivity activity, final ContinuationBase to) {
        super(to);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.activity.syncHealthConnect(this);
    }
}
