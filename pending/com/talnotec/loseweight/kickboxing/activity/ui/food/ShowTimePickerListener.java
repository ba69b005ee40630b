/*
 * Forwards a click to LogMealActivity.showTimePicker; LogMealActivity_ViewBinding attaches it to
 * the time text view and detaches it in unbind.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import viewbind.ClickListenerBase;

public final class ShowTimePickerListener extends ClickListenerBase
{
    public final LogMealActivity target;

    public ShowTimePickerListener(LogMealActivity activity)
    {
        target = activity;
    }

    @Override
    public final void doClick(View view)
    {
        target.showTimePicker();
    }
}
