/*
 * Carries one catalogue exercise between screens as a Parcelable. writeToParcel flattens the five
 * int fields and then the thirteen strings. CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in the same order. A Parcel holds values by position only, so
 * the two field lists must stay in step.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise of the catalogue (the time segment of a finished exercise is
 * com.talnotec.loseweight.kickboxing.model.Exercise). Its video is the raw resource named by id or
 * videoName; premium 1 needs a premium member; unit "s" means seconds, otherwise repetitions.
 */
public class Exercise implements Parcelable {
    public int id;
    public int index;
    public int level;
    public int premium;
    public int counter;
    public String name;
    public String title;
    public String description;
    public String detail;
    public String category;
    public String type;
    public String unit;
    public String image;
    public String imageName;
    public String video;
    public String videoName;
    public String sound;
    public String voiceText;

    public Exercise() {
    }

    /**
     * Reads in writeToParcel's exact order; adding or moving a field on one side only shifts every
     * later read onto the wrong value, for example an int read where a string was written.
     */
    protected Exercise(Parcel in) {
        id = in.readInt();
        index = in.readInt();
        level = in.readInt();
        premium = in.readInt();
        counter = in.readInt();
        // Strings may be null: readString gives back null for a null that writeString wrote.
        name = in.readString();
        title = in.readString();
        description = in.readString();
        detail = in.readString();
        category = in.readString();
        type = in.readString();
        unit = in.readString();
        image = in.readString();
        imageName = in.readString();
        video = in.readString();
        videoName = in.readString();
        sound = in.readString();
        voiceText = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to unparcel single Exercise objects and arrays
     * of them.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(index);
        dest.writeInt(level);
        dest.writeInt(premium);
        dest.writeInt(counter);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(detail);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(unit);
        dest.writeString(image);
        dest.writeString(imageName);
        dest.writeString(video);
        dest.writeString(videoName);
        dest.writeString(sound);
        dest.writeString(voiceText);
    }
}
