/*
 * Pairs an int id with a list of string labels and parcels both, id first.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IdTagList implements Parcelable
{
    public int id;
    public ArrayList<String> labels;

    public static final Creator<IdTagList> CREATOR = new Parcelable.Creator<IdTagList>() {
        @Override
        public IdTagList createFromParcel(Parcel in) {
            IdTagList l = new IdTagList();
            l.id = in.readInt();
            l.labels = in.createStringArrayList();
            return l;
        }

        @Override
        public IdTagList[] newArray(int size) {
            return new IdTagList[size];
        }
    };

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.id);
        // A null labels list is written as a -1 marker, which createStringArrayList reads back as
        // null, so null survives the round trip.
        parcel.writeStringList(this.labels);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
