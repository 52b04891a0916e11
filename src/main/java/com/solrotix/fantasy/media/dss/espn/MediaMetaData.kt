/*
 * Holds one item's display data, with a duration in seconds, a title, subtitle, thumbnail and
 * poster URLs, and sharing info, and passes it through a Parcel in a fixed order. durationAsString
 * turns the seconds into minutes and seconds, and getHighQualityThumbnail picks the poster image
 * over the thumbnail when one is set.
 */
package com.solrotix.fantasy.media.dss.espn

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Being a data class, it gets equals, hashCode and copy generated from all six constructor
 * properties.
 */
data class MediaMetaData(var duration: Int = 0,
                         var title: String? = "",
                         var subtitle: String? = "",
                         var thumbnailUrl: String? = "",
                         var posterImage: String? = "",
                         var share: Share = Share()) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. A null share read from the parcel becomes a new
     * Share().
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<Share>(Share::class.java.classLoader) ?: Share())

    /**
     * Minutes are not capped at 60: 125 gives "2:05" and 3725 gives "62:05".
     */
    fun durationAsString(): String {
        return String.format(
                Locale.getDefault(),
                "%d:%02d",
                TimeUnit.SECONDS.toMinutes(duration.toLong()),
                TimeUnit.SECONDS.toSeconds(duration.toLong()) % 60)
    }

    /**
     * The poster image wins only when it is non-null and non-empty. Otherwise thumbnailUrl is
     * returned, and it may itself be null or empty.
     */
    fun getHighQualityThumbnail(): String? {
        return if (!TextUtils.isEmpty(posterImage)) posterImage else thumbnailUrl
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(posterImage)
        parcel.writeParcelable(share, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaMetaData> {
        override fun createFromParcel(parcel: Parcel): MediaMetaData {
            return MediaMetaData(parcel)
        }

        override fun newArray(size: Int): Array<MediaMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
