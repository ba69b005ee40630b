/*
 * Models a named workout as an ordered list of ExerciseStep objects plus a running step counter.
 * addStep numbers each step from that counter. The counter travels through the parcel after the
 * steps, name and description, so numbering continues after a round trip.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Workout implements Parcelable, Cloneable {
    public String name;
    public int stepCount;
    public ArrayList<ExerciseStep> steps;
    public String description;

    public Workout() {
        this.steps = new ArrayList<>();
        this.name = "";
        this.stepCount = 0;
        this.description="";
    }

    /**
     * Sets nothing: steps, name and description stay null and stepCount stays 0 until assigned.
     */
    public Workout(int i) {
    }

    public static final Creator<Workout> CREATOR = new Parcelable.Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            Workout w = new Workout();
            w.steps = in.createTypedArrayList(ExerciseStep.CREATOR);
            w.name = in.readString();
            w.description = in.readString();
            w.stepCount = in.readInt();
            return w;
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };

    public final void addStep(final ExerciseStep e) {
        // Post-increment uses the current count as the index: on an empty workout the first step
        // gets 0 and stepCount becomes 1.
        e.index = this.stepCount++;
        this.steps.add(e);
    }

    public final ArrayList<ExerciseStep> getSteps() {
        return this.steps;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the same steps list and
        // ExerciseStep objects with this workout.
        return (Workout) super.clone();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeTypedList(this.steps);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeInt(this.stepCount);

    }
}
