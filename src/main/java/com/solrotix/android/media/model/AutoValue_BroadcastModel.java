/*
 * Makes a broadcast model with one nullable code string parcelable: writeToParcel writes an int
 * marker, 0 followed by the code or 1 alone for null, and the CREATOR reads that marker first and
 * calls readString only when it is 0, so both sides stay aligned.
 */
package com.solrotix.android.media.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BroadcastModel extends $AutoValue_BroadcastModel {

    public static final Parcelable.Creator<AutoValue_BroadcastModel> CREATOR
            = new Parcelable.Creator<AutoValue_BroadcastModel>() {
        @Override
        public AutoValue_BroadcastModel createFromParcel(Parcel in) {
            return new AutoValue_BroadcastModel((in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_BroadcastModel[] newArray(int size) {
            return new AutoValue_BroadcastModel[size];
        }
    };

    AutoValue_BroadcastModel(
            String code) {
        super(code);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (code() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(code());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

}
