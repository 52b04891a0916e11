/*
 * Carries share text and a share link through an Android Parcel, writing and reading both strings
 * in the same order.
 */
package com.solrotix.fantasy.media.dss.espn

import android.os.Parcel
import android.os.Parcelable

data class Share(var shareText: String? = "", var shareLink: String? = "") : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes; either field can come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareText)
        parcel.writeString(shareLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild a Share from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel): Share {
            return Share(parcel)
        }

        override fun newArray(size: Int): Array<Share?> {
            return arrayOfNulls(size)
        }
    }


}
