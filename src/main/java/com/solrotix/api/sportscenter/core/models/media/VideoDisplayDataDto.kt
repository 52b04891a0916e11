/*
 * Wraps a single VideoStreamsDto and delegates its whole Parcel form to that object; the
 * no-argument constructor supplies a default VideoStreamsDto().
 */
package com.solrotix.api.sportscenter.core.models.media

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoDisplayDataDto(public val streams: VideoStreamsDto) : Parcelable {
    public constructor() : this(VideoStreamsDto())

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // No length or marker is written, so the parcel holds exactly what streams writes, and
        // createFromParcel must read it back with VideoStreamsDto's own creator.
        streams.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoDisplayDataDto> = Creator()
    }

    private class Creator : Parcelable.Creator<VideoDisplayDataDto> {
        public override fun createFromParcel(parcel: Parcel): VideoDisplayDataDto {
            return VideoDisplayDataDto(
             streams = parcelableCreator<VideoStreamsDto>().createFromParcel(parcel)
            )
        }

        public override fun newArray(size: Int): Array<VideoDisplayDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
