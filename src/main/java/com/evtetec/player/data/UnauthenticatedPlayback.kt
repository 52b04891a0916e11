/*
 * Wraps MediaData and its playback state as playable content that always reports video-on-demand
 * authorization. Parceling writes mediaData then mediaPlaybackData with no flags or lengths
 * between them, and the Creator reads them back in that same order, so each part's reader must
 * consume exactly what its writer wrote.
 */
package com.evtetec.player.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Video-on-demand playback content.
 *
 * @param mediaData [MediaData] object containing attributes for playback
 * @param mediaPlaybackData playback state for the media
 */
data class UnauthenticatedPlayback(
    override val mediaData: MediaData,
    override val mediaPlaybackData: MediaPlaybackData = MediaPlaybackData()
): PlayableMediaContent {
    /**
     * A getter rather than a stored field, so it is never parceled and is the same for every
     * instance.
     */
    override val authorizationType: AuthorizationType
        get() = AuthorizationType.VIDEO_ON_DEMAND
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        mediaData.writeToParcel(dest, flags)
        mediaPlaybackData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnauthenticatedPlayback> = Creator()
    }

    class Creator : Parcelable.Creator<UnauthenticatedPlayback> {
        override fun createFromParcel(parcel: Parcel): UnauthenticatedPlayback = UnauthenticatedPlayback(
            MediaData.CREATOR.createFromParcel(parcel),
            MediaPlaybackData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UnauthenticatedPlayback?> = arrayOfNulls(size)
    }
}
