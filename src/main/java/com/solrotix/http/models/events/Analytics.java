/*
 * Holds a page name, a hit count and an event type, and parcels them in that order. Reading
 * happens in the Parcel constructor, which the CREATOR calls. The no-argument constructor keeps
 * the empty-string and zero defaults for code that builds the object directly.
 */
package com.solrotix.http.models.events;

import android.os.Parcel;
import android.os.Parcelable;

public class Analytics implements Parcelable {

    public String pageName = "";
    public int hitCount;
    public String eventType = "";

    public Analytics() {

    }

    /**
     * Must read pageName, hitCount and eventType in the same order that writeToParcel writes them.
     */
    public Analytics(Parcel in) {
        pageName = (String) in.readValue((String.class.getClassLoader()));
        hitCount = (Integer) in.readValue((Integer.class.getClassLoader()));
        eventType = (String) in.readValue((String.class.getClassLoader()));
    }

    public static final Creator<Analytics> CREATOR = new Creator<Analytics>() {
        @Override
        public Analytics createFromParcel(Parcel in) {
            return new Analytics(in);
        }

        @Override
        public Analytics[] newArray(int size) {
            return new Analytics[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageName);
        dest.writeValue(hitCount);
        dest.writeValue(eventType);
    }

}
