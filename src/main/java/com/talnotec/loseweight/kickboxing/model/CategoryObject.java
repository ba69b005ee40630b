/*
 * Carries one workout category's display and progress data between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair. The constructor reads exactly
 * the values writeToParcel writes, in the same order, and CREATOR routes all unparcelling through
 * that constructor.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryObject implements Parcelable {
    public static final Parcelable.Creator<CategoryObject> CREATOR = new Parcelable.Creator<CategoryObject>() {
        @Override
        public CategoryObject createFromParcel(Parcel in) {
            return new CategoryObject(in);
        }

        @Override
        public CategoryObject[] newArray(int size) {
            return new CategoryObject[size];
        }
    };
    public String body;
    public String focus;
    public int id;
    public String image;
    public String last;
    public int level;
    public String name;
    public String plan;
    public int progress;
    public String time;
    public int total;
    public int type;
    public int lock;

    public CategoryObject() {
    }

    /**
     * Reads six ints (type, id, level, total, lock, progress) and then seven strings. A Parcel has
     * no keys, so this order must match writeToParcel field for field; any mismatch shifts every
     * later value.
     */
    public CategoryObject(Parcel parcel) {
        this.type = parcel.readInt();
        this.id = parcel.readInt();
        this.level = parcel.readInt();
        this.total = parcel.readInt();
        this.lock = parcel.readInt();
        this.progress = parcel.readInt();
        this.name = parcel.readString();
        this.image = parcel.readString();
        this.plan = parcel.readString();
        this.time = parcel.readString();
        this.last = parcel.readString();
        this.focus = parcel.readString();
        this.body = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.id);
        dest.writeInt(this.level);
        dest.writeInt(this.total);
        dest.writeInt(this.lock);
        dest.writeInt(this.progress);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.plan);
        dest.writeString(this.time);
        dest.writeString(this.last);
        dest.writeString(this.focus);
        dest.writeString(this.body);
    }
}
