/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip through a Parcel always yields a fresh, empty instance.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Breakingnews implements Parcelable {
    public Breakingnews() {
    }

    /**
     * Consumes no data, which keeps it in step with the empty writeToParcel.
     */
    public Breakingnews(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Breakingnews> CREATOR = new Parcelable.Creator<Breakingnews>() {
        @Override
        public Breakingnews createFromParcel(Parcel source) {
            return new Breakingnews(source);
        }

        @Override
        public Breakingnews[] newArray(int size) {
            return new Breakingnews[size];
        }
    };
}
