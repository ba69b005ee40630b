/*
 * Forwards a click to LogMealActivity.alertSaveCustom; LogMealActivity_ViewBinding attaches an
 * instance to the save-custom button and detaches it in unbind.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import viewbind.ClickListenerBase;

public final class AlertSaveCustomListener extends ClickListenerBase
{
    public final LogMealActivity target;

    public AlertSaveCustomListener(LogMealActivity activity)
    {
        target = activity;
    }

    @Override
    public final void doClick(View view)
    {
        target.alertSaveCustom();
    }
}
