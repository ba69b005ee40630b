package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A title with a list of strings; title is written before the list and must be read in that order.
 */
public final class StringTagList implements Parcelable {
    public ArrayList<String> tags;
    public String title;

    public static final Creator<StringTagList> CREATOR = new android.support.v4.media.session.a(22);

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.title);
        parcel.writeStringList(this.tags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
