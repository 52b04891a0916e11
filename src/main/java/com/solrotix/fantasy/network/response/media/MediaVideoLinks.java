/*
 * Holds the mobile link group of a video, parcels it as one nested Parcelable, and compares and
 * hashes by that single field.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaVideoLinks implements Parcelable {

    public MediaVideoLinksMobile mobile;

    public MediaVideoLinks() {

    }

    /**
     * Uses the nested class's loader so readParcelable can find its CREATOR; a null written by
     * writeToParcel reads back as null.
     */
    protected MediaVideoLinks(Parcel in) {
        mobile = in.readParcelable(MediaVideoLinksMobile.class.getClassLoader());
    }

    public static final Parcelable.Creator<MediaVideoLinks> CREATOR = new Parcelable.Creator<MediaVideoLinks>() {
        @Override
        public MediaVideoLinks createFromParcel(Parcel source) {
            return new MediaVideoLinks(source);
        }

        @Override
        public MediaVideoLinks[] newArray(int size) {
            return new MediaVideoLinks[size];
        }
    };



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mobile, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaVideoLinks that = (MediaVideoLinks) o;

        // Equal when both mobile fields are null or equal; hashCode returns 0 for null to stay
        // consistent with this.
        return mobile != null ? mobile.equals(that.mobile) : that.mobile == null;

    }

    @Override
    public int hashCode() {
        return mobile != null ? mobile.hashCode() : 0;
    }
}
