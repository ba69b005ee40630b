/*
 * Forwards a click to LogMealActivity.cancelEditMeal; LogMealActivity_ViewBinding attaches it to
 * the cancel text view and detaches it in unbind.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import viewbind.ClickListenerBase;

public final class CancelEditListener extends ClickListenerBase
{
    public final LogMealActivity target;

    public CancelEditListener(LogMealActivity activity)
    {
        target = activity;
    }

    @Override
    public final void doClick(View view)
    {
        target.cancelEditMeal();
    }
}
