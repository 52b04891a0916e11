/*
 * Holds one video rendition read from JSON, with defaults for any missing fields. It converts to a
 * Media3 Format for track groups or to a ProfileEvent.
 */
package com.jalvivik.nve.player.json

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import com.jalvivik.nve.player.ProfileEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoTrack(
    val codec: String = "",
    val label: String = "",
    val averageBitrate: Int = 0,
    val peakBitrate: Int = 0,
    val frameRate: Float = 0f,
    val height: Int = 0,
    val width: Int = 0
) {
    /**
     * These aliases are body properties, so they are left out of the data class's equals, hashCode
     * and copy.
     */
    val fps = frameRate
    val bitrate = averageBitrate

    /**
     * The pixel ratio is width divided by height, so 1920 by 1080 gives about 1.78; a zero height
     * gives 0 instead of Infinity or NaN.
     */
    fun intoFormat(): Format {
        return Format.Builder()
            .setAverageBitrate(averageBitrate)
            .setPeakBitrate(peakBitrate)
            .setContainerMimeType(MimeTypes.VIDEO_MP4)
            .setCodecs(codec)
            .setHeight(height)
            .setWidth(width)
            .setFrameRate(frameRate)
            .setPixelWidthHeightRatio(
                if (height != 0) width.toFloat() / height else 0F
            )
            .setRoleFlags(C.ROLE_FLAG_MAIN)
            .setLabel(label)
            .build()
    }

    fun intoProfileEvent(): ProfileEvent {
        // Dimensions, bitrates and frame rate are passed by position, so their order must match
        // ProfileEvent's parameters.
        return ProfileEvent(height, width, averageBitrate, peakBitrate, frameRate, videoCodec = codec)
    }
}
