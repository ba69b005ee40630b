/*
 * Sort order applied by filterByCategory in SelectExerciseActivity.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import java.util.Comparator;

import model.Exercise;

// Orders by category descending, then by level, then by id.
public final class SelectExerciseComparator implements Comparator {
    @Override
    public int compare(Object object, Object object1) {
        Exercise first = (Exercise) object;
        Exercise second = (Exercise) object1;
        int categoryCompare = first.category.compareTo(second.category);
        int levelDiff = first.level - second.level;
        // Category compares in reverse, so "Punch" sorts before "Kick"; within one category and
        // level, the lower id comes first.
        return categoryCompare != 0 ? -categoryCompare : levelDiff == 0 ? first.id - second.id : levelDiff;
    }
}
