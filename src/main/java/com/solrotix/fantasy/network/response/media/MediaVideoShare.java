/*
 * Holds a video's share headline, description and link, with Parcel support and value equality
 * over all three. MediaVideo.transformData builds its sharing subject from the headline and
 * link.action.fullURL.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaVideoShare implements Parcelable {

    public String headline;

    public String description;

    public MediaVideoShareLink link;

    /**
     * Compares headline, then description, then link, null-safe, and returns false at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaVideoShare that = (MediaVideoShare) o;

        if (headline != null ? !headline.equals(that.headline) : that.headline != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        return link != null ? link.equals(that.link) : that.link == null;

    }

    @Override
    public int hashCode() {
        // Example: a null headline, a description hash d and a null link give (0*31 + d)*31 + 0 =
        // 31d.
        int result = headline != null ? headline.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headline);
        dest.writeString(description);
        dest.writeParcelable(link, flags);
    }

    public MediaVideoShare() {

    }

    /**
     * Must read headline, description and link in the order writeToParcel writes them, since a
     * Parcel stores no field names.
     */
    protected MediaVideoShare(Parcel in) {
        headline = in.readString();
        description = in.readString();
        link = in.readParcelable(MediaVideoShareLink.class.getClassLoader());
    }

    public static final Parcelable.Creator<MediaVideoShare> CREATOR = new Parcelable.Creator<MediaVideoShare>() {
        @Override
        public MediaVideoShare createFromParcel(Parcel source) {
            return new MediaVideoShare(source);
        }

        @Override
        public MediaVideoShare[] newArray(int size) {
            return new MediaVideoShare[size];
        }
    };


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
