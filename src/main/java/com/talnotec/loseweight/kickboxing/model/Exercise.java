/*
 * Plain value object for one timed exercise interval, holding start, end and pause as longs. It is
 * Parcelable so it can travel inside a HistoryWorkoutObject's exercise list.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Exercise implements Parcelable {

    public long pause;
    public long start;
    public long end;

    public Exercise() {
    }

    /**
     * The parameter order (start, end, pause) differs from the order the parcel uses.
     */
    public Exercise(long start, long end, long pause) {
        this.pause = pause;
        this.start = start;
        this.end = end;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: pause, then start, then end.
     */
    public Exercise(Parcel in) {
        pause = in.readLong();
        start = in.readLong();
        end = in.readLong();
    }

    public static final Parcelable.Creator<Exercise> CREATOR = new Parcelable.Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pause);
        dest.writeLong(start);
        dest.writeLong(end);
    }
}
