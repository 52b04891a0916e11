/*
 * Makes a subcategory model with one nullable uid string parcelable: writeToParcel writes an int
 * marker, 0 followed by the uid or 1 alone for null, and the CREATOR reads that marker first and
 * calls readString only when it is 0, keeping both sides aligned.
 */
package com.solrotix.android.media.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SubcategoryModel extends $AutoValue_SubcategoryModel {

    public static final Parcelable.Creator<AutoValue_SubcategoryModel> CREATOR
            = new Parcelable.Creator<AutoValue_SubcategoryModel>() {
        @Override
        public AutoValue_SubcategoryModel createFromParcel(Parcel in) {
            return new AutoValue_SubcategoryModel((in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_SubcategoryModel[] newArray(int size) {
            return new AutoValue_SubcategoryModel[size];
        }
    };

    AutoValue_SubcategoryModel(
            String uid) {
        super(uid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (uid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(uid());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

}
