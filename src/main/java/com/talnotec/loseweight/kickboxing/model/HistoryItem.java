/*
 * Records one workout session: ids, name, start and end times, date, day index, calories, duration
 * and a passed flag. It is a Parcelable so it can move between components. Calories and duration
 * are stored raw but clamped when read, and addDurationTime caps each increment. Readers therefore
 * see bounded values even when a setter stored an out-of-range number.
 */
package com.talnotec.loseweight.kickboxing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryItem implements Parcelable {
    private int calories;
    private long date;
    private int dayIndex;
    private int duration;
    private long endTime;
    private int id;
    private String name;
    private boolean passed;
    private int programId;
    private long startTime;
    private String start;

    public static final Creator<HistoryItem> CREATOR = new Parcelable.Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };

    /**
     * Zeroing here repeats Java's defaults; every other field also starts at zero, false or null.
     */
    public HistoryItem() {
        this.duration = 0;
        this.calories = 0;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProgramId() {
        return this.programId;
    }

    public void setProgramId(int scheduleId) {
        this.programId = scheduleId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Clamps to 0..5000 on read without changing the stored value: a stored 6200 returns 5000, -3
     * returns 0 and 320 returns 320. writeToParcel still sends the raw value.
     */
    public int getCalories() {
        int calories = this.calories;
        if (calories < 0) {
            return 0;
        }
        if (calories > 5000) {
            return 5000;
        }
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    /**
     * Same read-time clamp with bounds 0..10000: a stored 12000 returns 10000.
     */
    public int getDuration() {
        int duration = this.duration;
        if (duration < 0) {
            return 0;
        }
        if (duration > 10000) {
            return 10000;
        }
        return duration;
    }

    /**
     * Uses the two timestamps rather than the stored duration. The difference is divided by 1000
     * with integer truncation, so start 0 and end 90500 give 90, and the long result is narrowed
     * to int.
     */
    public int getRealDuration() {
        return (int) ((this.endTime - this.startTime) / 1000);
    }

    public void setDuration(int time) {
        this.duration = time;
    }

    /**
     * Negative increments are ignored and larger ones are capped at 3000 per call: adding 4500 to
     * a duration of 100 leaves 3100. The running total itself is not capped here; getDuration
     * bounds it on read.
     */
    public void addDurationTime(int time) {
        if (time >= 0) {
            if (time <= 3000) {
                this.duration += time;
                return;
            }
            time = 3000;
            this.duration += time;
        }
    }

    public String getStart() {
        return this.start;
    }

    public void setStart(String s) {
        this.start = s;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long t) {
        this.date = t;
    }

    public boolean isPassed() {
        return this.passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public int getDayIndex() {
        return this.dayIndex;
    }

    public void setDayIndex(int daySchedule) {
        this.dayIndex = daySchedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.name);
        dest.writeInt(this.calories);
        dest.writeInt(this.duration);
        dest.writeString(this.start);
        dest.writeByte((byte) (this.passed ? 1 : 0));
        dest.writeInt(this.programId);
        dest.writeInt(this.dayIndex);
        dest.writeLong(this.date);
    }

    public HistoryItem(Parcel in) {
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.name = in.readString();
        this.calories = in.readInt();
        this.duration = in.readInt();
        this.start = in.readString();
        boolean isPassed = in.readByte() != (byte) 0;
        this.passed = isPassed;
        this.programId = in.readInt();
        this.dayIndex = in.readInt();
        this.date = in.readLong();
    }


}
