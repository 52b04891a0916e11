/*
 * Parcelable wrapper for a single download URL string; the no-argument instance starts with an
 * empty string rather than null.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressiveDownload implements Parcelable {
    public String downloadUrl;

    {
        this.downloadUrl = "";

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // writeValue stores a type tag before the string, which lets readValue in the Parcel
        // constructor rebuild it.
        out.writeValue(downloadUrl);
    }

    public static final Creator<ProgressiveDownload> CREATOR = new Creator<ProgressiveDownload>() {
        public ProgressiveDownload createFromParcel(Parcel in) {
            return new ProgressiveDownload(in);
        }

        @Override
        public ProgressiveDownload[] newArray(int size) {
            return new ProgressiveDownload[size];
        }
    };

    public ProgressiveDownload(Parcel in) {
        downloadUrl = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Leaves downloadUrl at the empty default set by the initializer block.
     */
    public ProgressiveDownload() {
    }

}
