package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An id with a list of string labels, written in that order.
 */
public final class IdTagList implements Parcelable
{
    public int id;
    public ArrayList<String> labels;

    public static final Creator<IdTagList> CREATOR = new android.support.v4.media.session.a(25);

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.id);
        parcel.writeStringList(this.labels);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
