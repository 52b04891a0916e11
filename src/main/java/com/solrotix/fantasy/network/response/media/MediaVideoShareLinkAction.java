/*
 * Holds the target of a share link as three strings, url, type and fullURL, and parcels them so
 * the enclosing share link can carry it. writeToParcel writes the three strings in field order and
 * the Parcel constructor reads them back in that same order; swapping either side would put values
 * into the wrong fields. Equality and the hash both use all three fields, with null matching only
 * null.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaVideoShareLinkAction implements Parcelable {

    public static final Parcelable.Creator<MediaVideoShareLinkAction> CREATOR =
            new Parcelable.Creator<MediaVideoShareLinkAction>() {
                @Override
                public MediaVideoShareLinkAction createFromParcel(Parcel parcel) {
                    return new MediaVideoShareLinkAction(parcel);
                }

                @Override
                public MediaVideoShareLinkAction[] newArray(int i) {
                    return new MediaVideoShareLinkAction[i];
                }
            };
    public String url;
    public String type;
    public String fullURL;

    public MediaVideoShareLinkAction() {
    }

    protected MediaVideoShareLinkAction(Parcel parcel) {
        this.url = parcel.readString();
        this.type = parcel.readString();
        this.fullURL = parcel.readString();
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

        MediaVideoShareLinkAction that = (MediaVideoShareLinkAction) o;

        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        return fullURL != null ? fullURL.equals(that.fullURL) : that.fullURL == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash; with url
        // null and type and fullURL hashing to a and b, the result is 31*(31*0 + a) + b, which is
        // 31a + b.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (fullURL != null ? fullURL.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel parent, int flags) {
        parent.writeString(this.url);
        parent.writeString(this.type);
        parent.writeString(this.fullURL);
    }
}
