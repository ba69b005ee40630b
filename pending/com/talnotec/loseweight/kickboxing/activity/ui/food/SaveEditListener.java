/*
 * Forwards a click to LogMealActivity.saveEditMeal; LogMealActivity_ViewBinding attaches it to the
 * save text view and detaches it in unbind.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import viewbind.ClickListenerBase;

public final class SaveEditListener extends ClickListenerBase
{
    public final LogMealActivity target;

    public SaveEditListener(LogMealActivity activity)
    {
        target = activity;
    }

    @Override
    public final void doClick(View view)
    {
        target.saveEditMeal();
    }
}
