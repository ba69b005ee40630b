/*
 * Moves a tip between screens as a Parcelable: writeToParcel writes the three strings, and the
 * parcel constructor reads them back through CREATOR.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tip: its picture (asset name), title and text, as the tip detail screen shows them.
 */
public class Tip implements Parcelable {
    public String image;
    public String title;
    public String content;

    public Tip() {
    }

    /**
     * Reads in the same order writeToParcel writes (image, title, content); if one order changes
     * without the other, the strings land in the wrong fields.
     */
    protected Tip(Parcel in) {
        image = in.readString();
        title = in.readString();
        content = in.readString();
    }

    /**
     * The static CREATOR field is what Android looks up to rebuild a Tip from a parcel.
     */
    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(content);
    }
}
