/*
 * Holds one playback's ad settings as a value that can be passed through Android's Parcel.
 * writeToParcel writes the fields in declaration order, with booleans as 1 or 0. Creator reads
 * them back in that same order.
 */
package com.evtetec.mediaplayer.player.dmp.ad

import android.os.Parcel
import android.os.Parcelable

data class DmpAdConfiguration(
    val adUnit: String?,
    val advertisementId: String,
    val limitedAdTrackingValue: String,
    val autoStart: Boolean,
    val muteOnStart: Boolean,
    val descriptionUrl: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnit)
        dest.writeString(advertisementId)
        dest.writeString(limitedAdTrackingValue)
        dest.writeInt(if (autoStart) 1 else 0)
        dest.writeInt(if (muteOnStart) 1 else 0)
        dest.writeString(descriptionUrl)
    }

    class Creator : Parcelable.Creator<DmpAdConfiguration> {
        /**
         * Reads must follow the write order exactly. Only adUnit may be null. The other strings
         * are asserted non-null, so a missing value throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            DmpAdConfiguration(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<DmpAdConfiguration?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DmpAdConfiguration> = Creator()
    }
}
