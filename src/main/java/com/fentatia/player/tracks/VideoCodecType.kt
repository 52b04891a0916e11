package com.fentatia.player.tracks

import com.google.android.exoplayer2.util.MimeTypes

/**
 * The video codec of a video track; [streamName] is its part of the stream format string.
 */
enum class VideoCodecType(private val mimeType: String?, val streamName: String) {
    H264(MimeTypes.VIDEO_H264, "avc"),
    H265(MimeTypes.VIDEO_H265, "hevc"),
    DolbyVision(MimeTypes.VIDEO_DOLBY_VISION, "dvh"),
    AV1(MimeTypes.VIDEO_AV1, "av1"),
    VP9(MimeTypes.VIDEO_VP9, "vp9"),

    /**
     * No codec known for the track.
     */
    UNSET(null, "");

    companion object {
        @JvmStatic
        fun fromMimeType(mimeType: String?): VideoCodecType =
            values().firstOrNull { it.mimeType != null && it.mimeType.equals(mimeType, ignoreCase = true) } ?: UNSET
    }
}
