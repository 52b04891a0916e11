/*
 * Pairs a count with a list of Edition objects for parcelling: writeToParcel writes the count and
 * then the list, and the CREATOR reads them in that order, rebuilding each Edition through its own
 * CREATOR.
 */
package com.solrotix.http.models.editions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EditionsResponse implements Parcelable {

    /**
     * count is parcelled on its own; nothing here ties it to editions.size().
     */
    public int count;
    public List<Edition> editions = new ArrayList<>();

    public static final Parcelable.Creator<EditionsResponse> CREATOR = new Parcelable.Creator<EditionsResponse>() {
        @SuppressWarnings({"unchecked"})
        public EditionsResponse createFromParcel(Parcel in) {
            EditionsResponse instance = new EditionsResponse();
            instance.count = (Integer) in.readValue((Integer.class.getClassLoader()));
            // The list is filled in place, so it must be the empty list created with the fresh
            // instance.
            in.readList(instance.editions, (Edition.class.getClassLoader()));
            return instance;
        }

        public EditionsResponse[] newArray(int size) {
            return new EditionsResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeList(editions);
    }
}
