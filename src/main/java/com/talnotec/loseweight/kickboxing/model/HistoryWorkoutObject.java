/*
 * Holds one workout record (plan details, timestamps, calories, day and its list of Exercise
 * intervals) and carries it across Android Parcel boundaries. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, ending with the typed exercise list.
 * getWorkoutTime derives active seconds from the exercises.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HistoryWorkoutObject implements Parcelable {

    public int type = 1;
    public int plan = 0;
    public long start = 0;
    public long end = 0;
    public int calories = 0;
    public int day = 0;
    public List <Exercise> exercises = new ArrayList <Exercise> ();
    public String namePlan;

    public HistoryWorkoutObject() {}

    public HistoryWorkoutObject(Parcel in) {
        type = in.readInt();
        plan = in.readInt();
        start = in.readLong();
        end = in.readLong();
        calories = in.readInt();
        day = in.readInt();
        namePlan = in.readString();
        // Replaces the default empty list with one rebuilt element by element through
        // Exercise.CREATOR, matching writeTypedList in writeToParcel.
        exercises = in.createTypedArrayList(Exercise.CREATOR);
    }

    public static final Parcelable.Creator <HistoryWorkoutObject> CREATOR = new Parcelable.Creator <HistoryWorkoutObject> () {
        @Override
        public HistoryWorkoutObject createFromParcel(Parcel in) {
            return new HistoryWorkoutObject(in);
        }

        @Override
        public HistoryWorkoutObject[] newArray(int size) {
            return new HistoryWorkoutObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    // Active time in seconds; an exercise whose pause covers its whole span counts as 20 ms.
    public int getWorkoutTime(){
        long totalTime=0;
        for (int i=0;i<exercises.size();i++){
            Exercise exercise = exercises.get(i);
            // Example: a span of 5000 with pause 1000 adds 4000, while a span of 2000 with pause
            // 3000, or a pause equal to the span, adds 20 instead.
            if (exercise.pause<exercise.end-exercise.start)
                totalTime=totalTime+(exercise.end-exercise.start-exercise.pause);
            else totalTime=totalTime+20;
        }
       // Integer division truncates, so a total of 4020 gives 4.
       return ((int) totalTime) /1000;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(plan);
        dest.writeLong(start);
        dest.writeLong(end);
        dest.writeInt(calories);
        dest.writeInt(day);
        dest.writeString(namePlan);
        dest.writeTypedList(exercises);
    }
}
