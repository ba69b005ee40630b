package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;
import android.util.AttributeSet;

import com.talnotec.loseweight.kickboxing.model.NutritionData;

/** One nutrient's row on the learn-more screen: its value filled against the amount in energy. */
public class ProgressStackedView extends StackedView {
    public ProgressStackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNutritionData(NutritionData data) {
        // A single part of value / energy, so 20 of 200 fills a tenth. Zero or negative energy
        // gives an empty bar instead of a division by zero.
        setProgress(new Float[]{data.energy > 0 ? data.value / data.energy : 0f});
    }
}
