/*
 * Carries four strings that describe a video for tracking: sport, league, coverage type and a
 * tracking name. As a Parcelable, writeToParcel emits the four strings in declaration order and
 * the Parcel constructor reads them back in the same order, so the two must be kept in step.
 * equals compares every field with null matching only null, and hashCode folds the same four
 * fields, so equal objects hash alike.
 */
package com.solrotix.fantasy.network.response.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaVideoTracking implements Parcelable {

    public static final Parcelable.Creator<MediaVideoTracking> CREATOR =
            new Parcelable.Creator<MediaVideoTracking>() {
                @Override
                public MediaVideoTracking createFromParcel(Parcel parcel) {
                    return new MediaVideoTracking(parcel);
                }

                @Override
                public MediaVideoTracking[] newArray(int i) {
                    return new MediaVideoTracking[i];
                }
            };
    public String sportName;
    public String leagueName;
    public String coverageType;
    public String trackingName;

    public MediaVideoTracking() {
    }

    /**
     * Each readString pairs with the writeString at the same position in writeToParcel, since a
     * Parcel stores no field names.
     */
    protected MediaVideoTracking(Parcel parcel) {
        this.sportName = parcel.readString();
        this.leagueName = parcel.readString();
        this.coverageType = parcel.readString();
        this.trackingName = parcel.readString();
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

        MediaVideoTracking that = (MediaVideoTracking) o;

        if (sportName != null ? !sportName.equals(that.sportName) : that.sportName != null) {
            return false;
        }
        if (leagueName != null ? !leagueName.equals(that.leagueName) : that.leagueName != null) {
            return false;
        }
        if (coverageType != null ? !coverageType.equals(that.coverageType)
                : that.coverageType != null) {
            return false;
        }
        return trackingName != null ? trackingName.equals(that.trackingName)
                : that.trackingName == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, nulls
        // adding 0; with only trackingName set, with hash h, the three earlier steps stay at 0 and
        // the result is h.
        int result = sportName != null ? sportName.hashCode() : 0;
        result = 31 * result + (leagueName != null ? leagueName.hashCode() : 0);
        result = 31 * result + (coverageType != null ? coverageType.hashCode() : 0);
        result = 31 * result + (trackingName != null ? trackingName.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel parent, int flags) {
        parent.writeString(this.sportName);
        parent.writeString(this.leagueName);
        parent.writeString(this.coverageType);
        parent.writeString(this.trackingName);
    }
}
