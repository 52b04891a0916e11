/*
 * Parcelable carrying one streaming URL string with an empty default, sent through a Parcel as a
 * single value.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Streaming implements Parcelable {

    public String url;

    {
        this.url = "";

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(url);
    }

    public static final Creator<Streaming> CREATOR = new Creator<Streaming>() {
        public Streaming createFromParcel(Parcel in) {
            return new Streaming(in);
        }

        public Streaming[] newArray(int size) {
            return (new Streaming[size]);
        }

    };

    /**
     * Reads the one value writeToParcel wrote; reading a different count would misalign whatever
     * the caller reads next from the same Parcel.
     */
    public Streaming(Parcel in) {
            url = ((String) in.readValue((String.class.getClassLoader())));
    }
    public Streaming() {
    }

}
