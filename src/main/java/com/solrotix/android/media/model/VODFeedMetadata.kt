/*
 * Holds optional metadata for a video feed item and lets it pass through Android Parcels, with
 * CREATOR rebuilding instances through the Parcel constructor.
 */
package com.solrotix.android.media.model

import android.os.Parcel
import android.os.Parcelable

data class VODFeedMetadata(
    var id: String? = null,
    var title: String? = null,
    var contentTags: String? = null,
    var feedSource: String? = null,
    var publishDate: String? = null
) : Parcelable {

    /**
     * Fields must be read in exactly the order writeToParcel writes them; swapping a line on
     * either side moves values into the wrong properties, while null strings come back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        contentTags = parcel.readString()
        feedSource = parcel.readString()
        publishDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(contentTags)
        parcel.writeString(feedSource)
        parcel.writeString(publishDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable lookup needs a static field named CREATOR, which this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<VODFeedMetadata> {
        override fun createFromParcel(parcel: Parcel): VODFeedMetadata {
            return VODFeedMetadata(parcel)
        }

        override fun newArray(size: Int): Array<VODFeedMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
