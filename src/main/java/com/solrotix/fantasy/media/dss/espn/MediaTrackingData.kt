/*
 * Holds the tracking metadata for one media item as nullable strings and one reporting flag, and
 * makes it Parcelable so Android can pass it between components. writeToParcel writes every field
 * in declaration order, with the Boolean stored as a byte. The Parcel constructor reads the fields
 * back in that same order, so any field added, removed or reordered must change both in step.
 */
package com.solrotix.fantasy.media.dss.espn

import android.os.Parcel
import android.os.Parcelable

data class MediaTrackingData @JvmOverloads constructor(
    var league: String? = "No League",
    var trackingName: String? = "",
    var trackingType: String? = "",
    var ruleName: String? = "",
    var contentRule: String? = "",
    var contentRuleName: String? = "",
    var lastModified: String? = "",
    var personalizedReason: String? = "",
    var experimentVariation: String? = "",
    var publishDate: String? = "No Publish Date",
    var authVODType: String? = "Unknown Type",
    var downloaded: String? = "Unknown",
    var publishTime: String? = "No Publish Time",
    var expirationDate: String? = "No Expiration Date",
    var enableSummaryReporting: Boolean = true,
    var contentID: String? = "",
    var contentType: String? = "",
) : Parcelable {
    /**
     * Nulls read here stay null rather than taking the defaults, because every argument is passed
     * explicitly; any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(league)
        parcel.writeString(trackingName)
        parcel.writeString(trackingType)
        parcel.writeString(ruleName)
        parcel.writeString(contentRule)
        parcel.writeString(contentRuleName)
        parcel.writeString(lastModified)
        parcel.writeString(personalizedReason)
        parcel.writeString(experimentVariation)
        parcel.writeString(publishDate)
        parcel.writeString(authVODType)
        parcel.writeString(downloaded)
        parcel.writeString(publishTime)
        parcel.writeString(expirationDate)
        // Writes 1 or 0 so the constructor's nonzero check restores the flag.
        parcel.writeByte(if (enableSummaryReporting) 1 else 0)
        parcel.writeString(contentID)
        parcel.writeString(contentType)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MediaTrackingData> {
        override fun createFromParcel(parcel: Parcel): MediaTrackingData {
            return MediaTrackingData(parcel)
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<MediaTrackingData?> {
            return arrayOfNulls(size)
        }
    }
}
