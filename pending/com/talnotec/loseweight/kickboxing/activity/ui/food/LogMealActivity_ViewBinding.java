/*
 * Wires LogMealActivity to its layout. The constructor finds each view by id under source and
 * stores it in a target field, and for five views it attaches a listener that forwards clicks to
 * one target method. It also fills target.recipes from a string-array resource. The five clicked
 * views are kept in this object's fields so that unbind can detach their listeners later, while
 * the target's own view fields stay set.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import viewbind.ViewBindingHelper;

public class LogMealActivity_ViewBinding implements Unbinder
{
    /**
     * The five fields below hold the views that got click listeners; unbind reads them, so they
     * must stay set until then.
     */
    public View timeView;

    public View saveCustomView;

    public View doneView;

    public View cancelView;

    public View saveView;

    public LogMealActivity_ViewBinding(final LogMealActivity target, View source)
    {
        View view;
        // The time text is both a field and a click target, so one lookup feeds the field, the
        // kept view and the listener; the save-custom and done buttons follow the same pattern.
        view = ViewBindingHelper.findView(source, R.id.txt_time, "field 'mTimeLogMeal' and method 'showTimePicker'");
        target.mTimeLogMeal = ViewBindingHelper.findViewAsType(view, R.id.txt_time, "field 'mTimeLogMeal'", TextView.class);
        timeView = view;
        view.setOnClickListener(new ShowTimePickerListener(target));
        target.mLogMealList = ViewBindingHelper.findViewAsType(ViewBindingHelper.findView(source, R.id.rc_log_meal, "field 'mLogMealList'"), R.id.rc_log_meal, "field 'mLogMealList'", RecyclerView.class);
        target.mLogCalories = ViewBindingHelper.findViewAsType(ViewBindingHelper.findView(source, R.id.txt_log_calories, "field 'mLogCalories'"), R.id.txt_log_calories, "field 'mLogCalories'", TextView.class);
        target.mNutritionLog = ViewBindingHelper.findViewAsType(ViewBindingHelper.findView(source, R.id.txt_nutrition_log, "field 'mNutritionLog'"), R.id.txt_nutrition_log, "field 'mNutritionLog'", TextView.class);
        view = ViewBindingHelper.findView(source, R.id.btn_save_custom, "field 'mSaveCustomBtn' and method 'alertSaveCustom'");
        target.mSaveCustomBtn = ViewBindingHelper.findViewAsType(view, R.id.btn_save_custom, "field 'mSaveCustomBtn'", Button.class);
        saveCustomView = view;
        view.setOnClickListener(new AlertSaveCustomListener(target));
        view = ViewBindingHelper.findView(source, R.id.btn_done, "field 'mDoneBtn' and method 'onSave'");
        target.mDoneBtn = ViewBindingHelper.findViewAsType(view, R.id.btn_done, "field 'mDoneBtn'", Button.class);
        doneView = view;
        view.setOnClickListener(new SaveMealListener(target));
        target.mBottomLn = ViewBindingHelper.findView(source, R.id.ln_bottom, "field 'mBottomLn'");
        // Cancel and save get listeners but no target field, so only the kept view records them.
        view = ViewBindingHelper.findView(source, R.id.txt_cancel, "method 'cancelEditMeal'");
        cancelView = view;
        view.setOnClickListener(new CancelEditListener(target));
        view = ViewBindingHelper.findView(source, R.id.txt_save, "method 'saveEditMeal'");
        saveView = view;
        view.setOnClickListener(new SaveEditListener(target));
        Resources res = source.getContext().getResources();
        target.recipes = res.getStringArray(R.array.arr_recipe);
        res.getStringArray(R.array.arr_save_change);
    }

    /**
     * Clears each listener before dropping its view, which releases the listener's reference to
     * the target. Every field is null afterwards, so a binding supports a single unbind call.
     */
    @Override
    public void unbind()
    {
        timeView.setOnClickListener(null);
        timeView = null;
        saveCustomView.setOnClickListener(null);
        saveCustomView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
