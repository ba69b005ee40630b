/*
 * Describes one workout step by a type code and a duration, plus a position index and a checked
 * flag, and moves between components as a Parcelable. The parcel order is type, duration, index,
 * checked, and both writeToParcel and CREATOR follow it.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExerciseStep implements Parcelable, Cloneable {
    public boolean checked;
    public int duration;
    public int index;
    public int type;


    public static final Creator<ExerciseStep> CREATOR = new Parcelable.Creator<ExerciseStep>() {
        @Override
        public ExerciseStep createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt fills type and the
            // second fills duration, matching the write order.
            ExerciseStep e = new ExerciseStep(in.readInt(), in.readInt());
            e.index = in.readInt();
            e.checked = in.readByte() != 0;
            return e;
        }

        @Override
        public ExerciseStep[] newArray(int size) {
            return new ExerciseStep[size];
        }
    };

    public ExerciseStep() {
        this.checked = false;
    }

    public ExerciseStep(int n, int duration) {
        this.checked = false;
        this.type = n;
        this.duration = duration;
    }

    /**
     * Ignores its argument; checked keeps its default of false.
     */
    public ExerciseStep(int i) {
    }

    @Override
    public final ExerciseStep clone() {
        final ExerciseStep exerciseStep = new ExerciseStep();
        exerciseStep.type = this.type;
        exerciseStep.duration = this.duration;
        return exerciseStep;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.index);
        // Stores the boolean as one byte, 1 or 0, which CREATOR turns back into a boolean with !=
        // 0.
        parcel.writeByte((byte)((this.checked ? 1 : 0)));
    }
}
