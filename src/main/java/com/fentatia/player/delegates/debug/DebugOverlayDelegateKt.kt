/*
 * Maps every VideoRangeType to a MIME string, using Media3 constants for the three ranges and a
 * literal "video/mp4" for UNSET.
 */
@file:JvmName("DebugOverlayDelegateKt")

package com.fentatia.player.delegates.debug

import androidx.media3.common.MimeTypes
import com.fentatia.player.tracks.VideoRangeType

internal fun VideoRangeType.toMime() = when(this) {
    VideoRangeType.SDR -> MimeTypes.VIDEO_H264
    VideoRangeType.HDR10 -> MimeTypes.VIDEO_H265
    VideoRangeType.DolbyVision -> MimeTypes.VIDEO_DOLBY_VISION
    VideoRangeType.UNSET -> "video/mp4"
}
