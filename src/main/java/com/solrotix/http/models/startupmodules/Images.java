/*
 * Holds six image URL strings (small, medium, large, logo, hero, thumbnail) and copies them
 * through a Parcel. The constructor that takes a Parcel reads them in the same order that
 * writeToParcel writes them.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {
    public String smallUrl;
    public String mediumUrl;
    public String largeUrl;
    public String logoUrl;
    public String heroUrl;
    public String thumbnailUrl;

    /**
     * All six URLs start as empty strings, so a default instance has no null fields. An empty
     * string here just means no URL was set.
     */
    public Images() {
        smallUrl = "";
        mediumUrl = "";
        largeUrl = "";
        logoUrl = "";
        heroUrl = "";
        thumbnailUrl = "";
    }

    /**
     * Six fields of the same type are read purely by position, so a swapped line would go
     * unnoticed at runtime. For example, exchanging the logo and hero reads would silently put the
     * hero URL in logoUrl. The order must match writeToParcel: small, medium, large, logo, hero,
     * thumbnail.
     */
    public Images(Parcel in) {
        this.smallUrl = (String) in.readValue(String.class.getClassLoader());
        this.mediumUrl = (String) in.readValue(String.class.getClassLoader());
        this.largeUrl = (String) in.readValue(String.class.getClassLoader());
        this.logoUrl = (String) in.readValue(String.class.getClassLoader());
        this.heroUrl = (String) in.readValue(String.class.getClassLoader());
        this.thumbnailUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any URL that is null when written comes back as null, not as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.smallUrl);
        dest.writeValue(this.mediumUrl);
        dest.writeValue(this.largeUrl);
        dest.writeValue(this.logoUrl);
        dest.writeValue(this.heroUrl);
        dest.writeValue(this.thumbnailUrl);
    }

    public static final Parcelable.Creator<Images> CREATOR = new Parcelable.Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel source) {
            return new Images(source);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
}
