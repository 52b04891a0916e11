/*
 * Pairs a region string with a list of allowed region strings for passing through a Parcel. Both
 * constructors create the list themselves. The Parcel constructor appends the parcelled entries to
 * the new list after reading the region.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GeoRestrictions implements Parcelable {
    public String region;
    public List<String> allowedRegions;

    public GeoRestrictions() {
        region = "";
        // An empty allowed list is the default. Nothing in this class treats it as allowing
        // everything or nothing.
        allowedRegions = new ArrayList<>();
    }

    public GeoRestrictions(Parcel in) {
        this.region = (String) in.readValue(String.class.getClassLoader());
        // readList appends, so a new empty list is created first to receive the entries in the
        // order they were written.
        this.allowedRegions = new ArrayList<>();
        in.readList(this.allowedRegions, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.region);
        dest.writeList(this.allowedRegions);
    }

    public static final Parcelable.Creator<GeoRestrictions> CREATOR = new Parcelable.Creator<GeoRestrictions>() {
        @Override
        public GeoRestrictions createFromParcel(Parcel source) {
            return new GeoRestrictions(source);
        }

        @Override
        public GeoRestrictions[] newArray(int size) {
            return new GeoRestrictions[size];
        }
    };
}
