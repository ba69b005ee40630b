/*
 * Looks up rc_learn_more in the source view, stores it as a RecyclerView in the activity's
 * mLearnMoreList, and keeps the activity so that unbind can later clear that field.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import viewbind.ViewBindingHelper;

/**
 * Binds the single learn-more list. The view with id rc_learn_more must be a RecyclerView.
 */
public class LearnMoreActivity_ViewBinding implements Unbinder
{
    private LearnMoreActivity target;

    public LearnMoreActivity_ViewBinding(LearnMoreActivity target, View source)
    {
        this.target = target;
        target.mLearnMoreList = ViewBindingHelper.findViewAsType(ViewBindingHelper.findView(source, R.id.rc_learn_more, "field 'mLearnMoreList'"), R.id.rc_learn_more, "field 'mLearnMoreList'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        // The null check makes a second unbind call do nothing, since the first call sets target
        // to null.
        if (target != null)
        {
            target.mLearnMoreList = null;
            target = null;
        }
    }
}
