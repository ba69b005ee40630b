/*
 * Round-trips an Exercise through a Parcel and checks that start, end and pause come back
 * unchanged.
 */
package com.talnotec.loseweight.kickboxing.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExerciseParcelTest {

    @Test
    public void parcelKeepsEachField() {
        Parcel parcel = Parcel.obtain();
        new Exercise(10L, 70L, 5L).writeToParcel(parcel, 0);
        // Rewinding to 0 makes the read start where the write began.
        parcel.setDataPosition(0);
        Exercise copy = Exercise.CREATOR.createFromParcel(parcel);
        assertEquals(10L, copy.start);
        assertEquals(70L, copy.end);
        assertEquals(5L, copy.pause);
    }
}
