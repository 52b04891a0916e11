/*
 * Names a media source by video ID plus optional fallback MediaData, and round-trips both through
 * a Parcel. The ID goes first, then a 0 flag for no fallback, or a 1 flag followed by MediaData's
 * own parcel form, which the Creator reads back in that order.
 */
package com.evtetec.player.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Media source identified by a video ID.
 *
 * @param videoId id of video
 * @param fallbackMediaData optional fallback media data
 */
data class UnauthenticatedMediaSource(val videoId: String, val fallbackMediaData: MediaData? = null) : MediaSource {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(videoId)
            fallbackMediaData.let { if (it == null) writeInt(0) else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnauthenticatedMediaSource> = Creator()
    }

    class Creator : Parcelable.Creator<UnauthenticatedMediaSource> {
        /**
         * videoId is non-nullable, so a null first string makes the !! assertion throw here.
         */
        override fun createFromParcel(parcel: Parcel): UnauthenticatedMediaSource = UnauthenticatedMediaSource(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else MediaData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UnauthenticatedMediaSource?> = arrayOfNulls(size)
    }
}
