/*
 * Holds home and away team strings and a list of Button_ items, parcelled in that order: two
 * tagged strings, then the list. The Parcel constructor mirrors writeToParcel, and the empty-list
 * initializer lets readList fill buttons in place.
 */
package com.solrotix.http.models.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GameDetails implements Parcelable {

    public String homeTeam = "";
    public String awayTeam = "";
    /**
     * Must be non-null before the Parcel constructor body runs, because readList adds into this
     * list instead of creating one.
     */
    public List<Button_> buttons = new ArrayList<>();

    public GameDetails() {

    }

    public GameDetails(Parcel in) {
        homeTeam = (String) in.readValue((String.class.getClassLoader()));
        awayTeam = (String) in.readValue((String.class.getClassLoader()));
        in.readList(buttons, (Button_.class.getClassLoader()));
    }

    public static final Creator<GameDetails> CREATOR = new Creator<GameDetails>() {
        @Override
        public GameDetails createFromParcel(Parcel in) {
            return new GameDetails(in);
        }

        @Override
        public GameDetails[] newArray(int size) {
            return new GameDetails[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the Parcel constructor: homeTeam, awayTeam, then buttons.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(homeTeam);
        dest.writeValue(awayTeam);
        dest.writeList(buttons);
    }
}
