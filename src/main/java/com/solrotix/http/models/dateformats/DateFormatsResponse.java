/*
 * Wraps a single DateFormats object so it can be parcelled: writeToParcel nests it with
 * writeValue, and the CREATOR reads it back using the DateFormats class loader, which lets Parcel
 * find the DateFormats CREATOR.
 */
package com.solrotix.http.models.dateformats;

import android.os.Parcel;
import android.os.Parcelable;

public class DateFormatsResponse implements Parcelable {

    /**
     * Starts as an empty DateFormats, so a response holds null here only if null was written.
     */
    public DateFormats dateFormats = new DateFormats();

    public static final Parcelable.Creator<DateFormatsResponse> CREATOR = new Parcelable.Creator<DateFormatsResponse>() {
        @SuppressWarnings({"unchecked"})
        public DateFormatsResponse createFromParcel(Parcel in) {
            DateFormatsResponse instance = new DateFormatsResponse();
            instance.dateFormats = (DateFormats) in.readValue((DateFormats.class.getClassLoader()));
            return instance;
        }

        public DateFormatsResponse[] newArray(int size) {
            return new DateFormatsResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dateFormats);
    }
}
