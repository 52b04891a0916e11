/*
 * Wraps a single GameDetails so it can travel inside a Content parcel; the Parcel constructor
 * reads back the nested object that writeToParcel wrote with writeValue.
 */
package com.solrotix.http.models.events;

import android.os.Parcel;
import android.os.Parcelable;

public class Overrides implements Parcelable {

    /**
     * Defaults to an empty GameDetails; after unparcelling it is null only if null was written.
     */
    public GameDetails gameDetails = new GameDetails();

    public Overrides() {

    }

    public Overrides(Parcel in) {
        gameDetails = (GameDetails) in.readValue((GameDetails.class.getClassLoader()));
    }

    public static final Creator<Overrides> CREATOR = new Creator<Overrides>() {
        @Override
        public Overrides createFromParcel(Parcel in) {
            return new Overrides(in);
        }

        @Override
        public Overrides[] newArray(int size) {
            return new Overrides[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(gameDetails);
    }

}
