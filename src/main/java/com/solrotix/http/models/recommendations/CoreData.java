/*
 * Wraps a list of Logo objects so it can be parcelled. writeToParcel writes the list, and the
 * protected constructor, reached through CREATOR, reads it back into the same initially empty
 * list.
 */
package com.solrotix.http.models.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CoreData implements Parcelable
{
    /**
     * Must start as an empty list, because readList fills an existing list rather than replacing
     * it.
     */
    public List<Logo> logos = new ArrayList<>();

    public CoreData() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.logos);
    }

    public int describeContents() {
        return 0;
    }

    protected CoreData(Parcel in) {
        in.readList(this.logos, Logo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoreData> CREATOR = new Parcelable.Creator<CoreData>() {
        @Override
        public CoreData createFromParcel(Parcel source) {
            return new CoreData(source);
        }

        @Override
        public CoreData[] newArray(int size) {
            return new CoreData[size];
        }
    };
}
