/*
 * Parcelable set of four tracking strings (page name, section, category and event name). Each is
 * empty by default, and the set round-trips through a Parcel in declaration order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Tracking implements Parcelable {

    public String pageName;
    public String section;
    public String category;
    public String eventName;

    {
        this.pageName = "";
        this.section = "";
        this.category = "";
        this.eventName = "";

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Four tagged string writes; the Parcel constructor reads exactly four in the same order, so a
     * new field must be added to both methods at the same position.
     */
    public void writeToParcel(Parcel out, int flags){
        out.writeValue(pageName);
        out.writeValue(section);
        out.writeValue(category);
        out.writeValue(eventName);
    }

    public static final Creator<Tracking> CREATOR = new Creator<Tracking>() {
        public Tracking createFromParcel(Parcel in) {
            return new Tracking(in);
        }

        public Tracking[] newArray(int size) {
            return (new Tracking[size]);
        }
    };

    public Tracking(Parcel in) {
        this.pageName = ((String) in.readValue((String.class.getClassLoader())));
        this.section = ((String) in.readValue((String.class.getClassLoader())));
        this.category = ((String) in.readValue((String.class.getClassLoader())));
        this.eventName = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * All four strings stay empty.
     */
    public Tracking() {
    }

}
