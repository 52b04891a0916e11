/*
 * Groups the two href holders a video offers for mobile, progressive download and source, and
 * parcels, compares and hashes both. MediaVideo.transformData prefers the progressive download
 * href and falls back to source.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaVideoLinksMobile implements Parcelable {

    public MediaVideoLinksMobileHRef progressiveDownload;

    public MediaVideoLinksMobileHRef source;

    public MediaVideoLinksMobile() {

    }

    /**
     * Reads progressiveDownload and then source, the order writeToParcel writes them; swapping
     * only one side would swap the two links.
     */
    protected MediaVideoLinksMobile(Parcel in) {
        progressiveDownload = in.readParcelable(MediaVideoLinksMobileHRef.class.getClassLoader());
        source = in.readParcelable(MediaVideoLinksMobileHRef.class.getClassLoader());
    }

    /**
     * readParcelable in MediaVideoLinks uses this static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<MediaVideoLinksMobile> CREATOR = new Parcelable.Creator<MediaVideoLinksMobile>() {
        @Override
        public MediaVideoLinksMobile createFromParcel(Parcel source) {
            return new MediaVideoLinksMobile(source);
        }

        @Override
        public MediaVideoLinksMobile[] newArray(int size) {
            return new MediaVideoLinksMobile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(progressiveDownload, flags);
        dest.writeParcelable(source, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaVideoLinksMobile that = (MediaVideoLinksMobile) o;

        // Null-safe on both fields: two nulls match, and a null never matches a non-null.
        if (progressiveDownload != null ? !progressiveDownload.equals(that.progressiveDownload) : that.progressiveDownload != null)
            return false;
        return source != null ? source.equals(that.source) : that.source == null;

    }

    @Override
    public int hashCode() {
        // Example: with source null, the hash is 31 times the progressive download hash plus 0.
        int result = progressiveDownload != null ? progressiveDownload.hashCode() : 0;
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }
}
