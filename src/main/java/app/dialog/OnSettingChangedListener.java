/*
 * Callback a host implements to receive an ExerciseStep whose setting was changed.
 */
package app.dialog;

import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

public interface OnSettingChangedListener {
    void onSettingChanged(ExerciseStep exerciseStep);
}
