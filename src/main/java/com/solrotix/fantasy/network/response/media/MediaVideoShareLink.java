/*
 * Carries a video share link as a nested action plus display text, and lets Android move it
 * between components as a Parcelable. The Parcel constructor rebuilds the action first and the
 * text second, matching the order writeToParcel writes them, so a new field must be added at the
 * same position in both. equals and hashCode cover both fields, with null matching only null.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaVideoShareLink implements Parcelable {

    public static final Parcelable.Creator<MediaVideoShareLink> CREATOR =
            new Parcelable.Creator<MediaVideoShareLink>() {
                @Override
                public MediaVideoShareLink createFromParcel(Parcel parcel) {
                    return new MediaVideoShareLink(parcel);
                }

                @Override
                public MediaVideoShareLink[] newArray(int i) {
                    return new MediaVideoShareLink[i];
                }
            };
    public MediaVideoShareLinkAction action;
    public String text;

    public MediaVideoShareLink() {
    }

    protected MediaVideoShareLink(Parcel parcel) {
        // The action class's loader lets the Parcel find that type's CREATOR when rebuilding the
        // nested object.
        this.action = parcel.readParcelable(MediaVideoShareLinkAction.class.getClassLoader());
        this.text = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MediaVideoShareLink that = (MediaVideoShareLink) o;

        if (action != null ? !action.equals(that.action) : that.action != null) {
            return false;
        }
        return text != null ? text.equals(that.text) : that.text == null;

    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so a link with null action and null text hashes to 0.
        int result = action != null ? action.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel parent, int flags) {
        parent.writeParcelable(this.action, flags);
        parent.writeString(this.text);
    }
}
