/*
 * Parcelable pair of a progressive-download entry and a source, written to and read from a Parcel
 * in the same two-field order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Mobile_ implements Parcelable {

    public ProgressiveDownload_ progressiveDownload;
    public Source_ source;

    {
        // The instance initializer runs before every constructor body, so the no-argument
        // constructor yields non-null nested objects.
        this.progressiveDownload = new ProgressiveDownload_();
        this.source = new Source_();

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(progressiveDownload);
        out.writeValue(source);
    }

    public static final Creator<Mobile_> CREATOR = new Creator<Mobile_>() {
        public Mobile_ createFromParcel(Parcel in) {
            return new Mobile_(in);
        }

        @Override
        public Mobile_[] newArray(int size) {
            return new Mobile_[size];
        }
    };

    /**
     * Reads progressiveDownload and then source, matching writeToParcel, and overwrites the
     * initializer's defaults.
     */
    public Mobile_(Parcel in) {
        progressiveDownload = ((ProgressiveDownload_) in.readValue((ProgressiveDownload_.class.getClassLoader())));
        source = ((Source_) in.readValue((Source_.class.getClassLoader())));
    }

    public Mobile_() {
    }

}
