/*
 * Pairs a name with a list of Parcelable items and parcels both, name first.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NamedTypedList implements Parcelable
{
    public ArrayList<Parcelable> items;
    public String name;

    public static final Parcelable.Creator<NamedTypedList> CREATOR = new Parcelable.Creator<NamedTypedList>() {
        @Override
        public NamedTypedList createFromParcel(Parcel in) {
            // The element type is not written (see above): items are read back as StringTagList.
            NamedTypedList l = new NamedTypedList();
            l.name = in.readString();
            // createTypedArrayList yields an ArrayList<StringTagList>. Copying it into a new
            // ArrayList fits it to the ArrayList<Parcelable> field, since Java generic lists are
            // not covariant.
            l.items = new ArrayList<>(in.createTypedArrayList(StringTagList.CREATOR));
            return l;
        }

        @Override
        public NamedTypedList[] newArray(int size) {
            return new NamedTypedList[size];
        }
    };

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.name);
        // writeTypedList writes a count and then each item's own fields, with a marker for each
        // null item, so the reader must follow the same order.
        parcel.writeTypedList(this.items);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
