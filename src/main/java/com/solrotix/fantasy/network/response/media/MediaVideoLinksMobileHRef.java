/*
 * Wraps one URL string, the href that MediaVideo reads as a playback link and
 * setProgressiveDownloadLink overwrites, with Parcel support and value equality.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaVideoLinksMobileHRef implements Parcelable {

    public String href;

    public MediaVideoLinksMobileHRef() {

    }

    protected MediaVideoLinksMobileHRef(Parcel in) {
        // A null href survives the round trip, since writeString and readString both accept null.
        href = in.readString();
    }

    /**
     * readParcelable in the enclosing link classes uses this static CREATOR to rebuild this type.
     */
    public static final Parcelable.Creator<MediaVideoLinksMobileHRef> CREATOR = new Parcelable.Creator<MediaVideoLinksMobileHRef>() {
        @Override
        public MediaVideoLinksMobileHRef createFromParcel(Parcel source) {
            return new MediaVideoLinksMobileHRef(source);
        }

        @Override
        public MediaVideoLinksMobileHRef[] newArray(int size) {
            return new MediaVideoLinksMobileHRef[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaVideoLinksMobileHRef that = (MediaVideoLinksMobileHRef) o;

        // Equality and hash depend on href alone; null equals null and hashes to 0.
        return href != null ? href.equals(that.href) : that.href == null;

    }

    @Override
    public int hashCode() {
        return href != null ? href.hashCode() : 0;
    }
}
