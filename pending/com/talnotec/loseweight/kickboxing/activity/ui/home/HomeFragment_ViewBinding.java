/*
 * Binds the home screen to a HomeFragment: the constructor stores the plan list and food-progress
 * text on the fragment, attaches a listener to each of three clickable views, all routing to the
 * fragment's onClick, and loads two integer arrays from resources into it. The clickable views are
 * kept in fields so unbind can detach their listeners; unbind must come after the constructor and
 * run only once, since a second call would dereference fields it already set to null.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can remove the listener; null once unbind has run.
     */
    public View customWorkoutView;
    public View foodView;
    public View weekView;

    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        fragment.mPlanRc = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.rc_plan, "field 'mPlanRc'"), R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);
        fragment.mFoodTextProgress = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_progress_food, "field 'mFoodTextProgress'"), R.id.txt_progress_food, "field 'mFoodTextProgress'", TextView.class);
        View findRequiredView = ViewBindingHelper.findRequiredView(view, R.id.btn_custom_workout, "method 'onClick'");
        this.customWorkoutView = findRequiredView;
        findRequiredView.setOnClickListener(new CustomWorkoutClickListener(fragment));
        View findRequiredView2 = ViewBindingHelper.findRequiredView(view, R.id.ln_food, "method 'onClick'");
        this.foodView = findRequiredView2;
        findRequiredView2.setOnClickListener(new FoodClickListener(fragment));
        View findRequiredView3 = ViewBindingHelper.findRequiredView(view, R.id.ln_week, "method 'onClick'");
        this.weekView = findRequiredView3;
        findRequiredView3.setOnClickListener(new WeekClickListener(fragment));
        // The arrays are read through the root view's context rather than the fragment's, so only
        // the inflated view is needed here.
        Resources res = view.getContext().getResources();
        fragment.mListChallenge = res.getIntArray(R.array.arr_challenge);
        fragment.mListDaily = res.getIntArray(R.array.arr_daily);
    }

    @Override
    public void unbind() {
        this.customWorkoutView.setOnClickListener(null);
        this.customWorkoutView = null;
        this.foodView.setOnClickListener(null);
        this.foodView = null;
        this.weekView.setOnClickListener(null);
        this.weekView = null;
    }
}
