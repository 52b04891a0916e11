package com.fentatia.player.tracks

import androidx.media3.common.C
import androidx.media3.common.Format
import com.google.android.exoplayer2.util.MimeTypes

/**
 * The dynamic range of a video track; [streamName] is its part of the stream format string.
 */
enum class VideoRangeType(val streamName: String) {
    SDR("sdr"),
    HDR10("hdr10"),
    DolbyVision("dv"),

    /**
     * No range known for the track (also a range this model does not name, such as HLG).
     */
    UNSET("");

    companion object {
        /**
         * Dolby Vision by its MIME type, HDR10 by the PQ (ST 2084) transfer; any other known
         * video format without an HDR transfer is SDR.
         */
        @JvmStatic
        fun fromFormat(format: Format): VideoRangeType {
            val mimeType = format.sampleMimeType ?: format.containerMimeType
            val transfer = format.colorInfo?.colorTransfer
            return when {
                MimeTypes.VIDEO_DOLBY_VISION.equals(mimeType, ignoreCase = true) -> DolbyVision
                transfer == C.COLOR_TRANSFER_ST2084 -> HDR10
                transfer == C.COLOR_TRANSFER_HLG -> UNSET
                mimeType != null -> SDR
                else -> UNSET
            }
        }
    }
}
