/*
 * Forwards a click to LogMealActivity.onSave; LogMealActivity_ViewBinding attaches it to the done
 * button and detaches it in unbind.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import viewbind.ClickListenerBase;

public final class SaveMealListener extends ClickListenerBase
{
    public final LogMealActivity target;

    public SaveMealListener(LogMealActivity activity)
    {
        target = activity;
    }

    @Override
    public final void doClick(View view)
    {
        target.onSave();
    }
}
