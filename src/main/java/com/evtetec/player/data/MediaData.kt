/*
 * Carries the descriptive and stream fields of one media item and parcels them field by field.
 * Nullable non-string values go behind an int flag, 0 for null and 1 for present, and
 * createFromParcel must read each field in exactly the order writeToParcel writes it.
 */
package com.evtetec.player.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.share.Share

data class MediaData(
    val id: String,
    val adStreamUrl: String = "",
    val adFreeStreamUrl: String = "",
    val deepLink: String? = null,
    val durationMilliseconds: Long? = null,
    val title: String = "",
    val type: String = "",
    val secondaryTitle: String? = null,
    val thumbnailUrl: String? = null,
    val posterImage: String? = null,
    val share: Share? = null,
    val trackingData: TrackingData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(adStreamUrl)
        dest.writeString(adFreeStreamUrl)
        dest.writeString(deepLink)
        // The flag keeps a null duration apart from any real Long: 90000 ms writes 1 then 90000,
        // while null writes only 0.
        if (durationMilliseconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(durationMilliseconds)
        }
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(secondaryTitle)
        dest.writeString(thumbnailUrl)
        dest.writeString(posterImage)
        // writeParcelable stores the class name with the data and handles null itself, so share
        // needs no flag; it is read back with this class's loader.
        dest.writeParcelable(share, flags)
        if (trackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The tracking fields follow the flag directly and are read back by
            // TrackingData.CREATOR.
            trackingData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaData> = object : Parcelable.Creator<MediaData> {
            override fun createFromParcel(src: Parcel): MediaData {
                // The !! reads match fields that are non-null in the constructor, which
                // writeToParcel therefore always writes as real strings.
                return MediaData(
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString(),
                    if (src.readInt() == 0) null else src.readLong(),
                    src.readString()!!,
                    src.readString()!!,
                    src.readString(),
                    src.readString(),
                    src.readString(),
                    src.readParcelable(MediaData::class.java.classLoader),
                    if (src.readInt() == 0) null else TrackingData.CREATOR.createFromParcel(src)
                )
            }

            override fun newArray(size: Int): Array<MediaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
