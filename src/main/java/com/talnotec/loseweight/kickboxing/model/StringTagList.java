/*
 * Holds a title and a list of string tags and parcels them title first, tags second;
 * NamedTypedList reads its items back through this CREATOR.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringTagList implements Parcelable {
    public ArrayList<String> tags;
    public String title;

    public static final Creator<StringTagList> CREATOR = new Parcelable.Creator<StringTagList>() {
        @Override
        public StringTagList createFromParcel(Parcel in) {
            StringTagList l = new StringTagList();
            l.title = in.readString();
            l.tags = in.createStringArrayList();
            return l;
        }

        @Override
        public StringTagList[] newArray(int size) {
            return new StringTagList[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.title);
        // Null tags are written as a -1 marker and come back as null from createStringArrayList.
        parcel.writeStringList(this.tags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
