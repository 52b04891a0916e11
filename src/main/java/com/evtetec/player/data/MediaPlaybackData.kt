package com.evtetec.player.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Startup settings for playback: start position, mute and autoplay. They are written to a Parcel
 * field by field and read back in the same order.
 */
data class MediaPlaybackData(
    val seekPosition: Long = 0,
    val muteOnStart: Boolean = false,
    val autoStart: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as ints, 1 or 0, and the write order must match createFromParcel
     * exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seekPosition)
        dest.writeInt(if (muteOnStart) 1 else 0)
        dest.writeInt(if (autoStart) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaPlaybackData> {
            // Any nonzero int reads back as true.
            override fun createFromParcel(parcel: Parcel) = MediaPlaybackData(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MediaPlaybackData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
