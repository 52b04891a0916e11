/*
 * Bundles a Video_ object, a list of extra values and a Badge for passing through a Parcel.
 * writeToParcel writes the video, then the extras list, then the badge. The Parcel constructor
 * reads them back in that same order, building a new list for the extras.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Homescreenvideo implements Parcelable {
    public Video_ video;
    /**
     * Typed as Object, so entries can be any value writeValue supports; writeList fails at runtime
     * on any other type.
     */
    public List<Object> extras;
    public Badge badge;

    /**
     * Every field starts non-null: a fresh Video_, an empty list and a Badge whose strings are
     * empty.
     */
    public Homescreenvideo() {
        video = new Video_();
        extras = new ArrayList<>();
        badge = new Badge();
    }

    public Homescreenvideo(Parcel in) {
        this.video = (Video_) in.readValue(Video_.class.getClassLoader());
        this.extras = new ArrayList<>();
        // readList appends into the list created just above. Entries come back as whatever types
        // writeValue tagged them with.
        in.readList(this.extras, Object.class.getClassLoader());
        this.badge = (Badge) in.readValue(Badge.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.video);
        dest.writeList(this.extras);
        dest.writeValue(this.badge);
    }

    public static final Parcelable.Creator<Homescreenvideo> CREATOR = new Parcelable.Creator<Homescreenvideo>() {
        @Override
        public Homescreenvideo createFromParcel(Parcel source) {
            return new Homescreenvideo(source);
        }

        @Override
        public Homescreenvideo[] newArray(int size) {
            return new Homescreenvideo[size];
        }
    };
}
