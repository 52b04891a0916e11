/*
 * Share carries a share link and text between screens. It rebuilds itself from a Parcel in the
 * same field order that writeToParcel uses. It compares and hashes by both fields, with a null
 * field matching only null.
 */
package com.solrotix.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The share link and text of a piece of content. Jackson reads it from a feed's "share" object
 * (keys shareUrl and shareText) through the setters.
 */
public class Share implements Parcelable {

    private String shareUrl;
    private String shareText;

    /**
     * Jackson needs this no-argument constructor before it fills the fields through the setters.
     */
    public Share() {
    }

    public Share(String shareUrl, String shareText) {
        this.shareUrl = shareUrl;
        this.shareText = shareText;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: url, then text.
     */
    protected Share(Parcel in) {
        shareUrl = in.readString();
        shareText = in.readString();
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes without the same change in Share(Parcel), the link and text come
        // back swapped.
        dest.writeString(shareUrl);
        dest.writeString(shareText);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<Share> CREATOR = new Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel in) {
            return new Share(in);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Share share = (Share) o;

        // Share(null, "a") equals Share(null, "a") but not Share("", "a").
        if (shareUrl != null ? !shareUrl.equals(share.shareUrl) : share.shareUrl != null) return false;
        return shareText != null ? shareText.equals(share.shareText) : share.shareText == null;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so equal shares get equal hashes.
        int result = shareUrl != null ? shareUrl.hashCode() : 0;
        result = 31 * result + (shareText != null ? shareText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Share{" +
                "shareUrl=" + shareUrl +
                ", shareText=" + shareText +
                '}';
    }
}
