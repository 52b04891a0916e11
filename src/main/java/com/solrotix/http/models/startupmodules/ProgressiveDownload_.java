/*
 * Parcelable carrying one download URL string, with the same field, empty-string default and
 * Parcel layout as ProgressiveDownload.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressiveDownload_ implements Parcelable {
    public String downloadUrl;

    {
        this.downloadUrl = "";

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(downloadUrl);
    }

    /**
     * CREATOR is the static hook Android's Parcel uses to rebuild instances and to allocate typed
     * arrays of them.
     */
    public static final Creator<ProgressiveDownload_> CREATOR = new Creator<ProgressiveDownload_>() {
        public ProgressiveDownload_ createFromParcel(Parcel in) {
            return new ProgressiveDownload_(in);
        }

        @Override
        public ProgressiveDownload_ [] newArray(int size) {
            return new ProgressiveDownload_[size];
        }
    };

    public ProgressiveDownload_(Parcel in) {
            // Reads exactly one value, matching the single write in writeToParcel.
            downloadUrl = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ProgressiveDownload_() {
    }

}
