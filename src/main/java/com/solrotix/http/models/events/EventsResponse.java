/*
 * Carries a list of Content events and a cursor string, and parcels the list first and then the
 * cursor. The Parcel constructor fills the events list in place and then reads the cursor,
 * mirroring writeToParcel. The no-argument constructor leaves an empty list and an empty cursor.
 */
package com.solrotix.http.models.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EventsResponse implements Parcelable {

    public List<Content> events = new ArrayList<>();
    public String cursor = "";


    public EventsResponse(Parcel in) {
        // readList appends into the empty list set up by the initializer, rebuilding each Content
        // through its own CREATOR via the class loader given.
        in.readList(events, (Content.class.getClassLoader()));
        cursor = (String) in.readValue((String.class.getClassLoader()));
    }

    public static final Creator<EventsResponse> CREATOR = new Creator<EventsResponse>() {
        @Override
        public EventsResponse createFromParcel(Parcel in) {
            return new EventsResponse(in);
        }

        @Override
        public EventsResponse[] newArray(int size) {
            return new EventsResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(events);
        dest.writeValue(cursor);
    }

    public EventsResponse() {

    }

}
