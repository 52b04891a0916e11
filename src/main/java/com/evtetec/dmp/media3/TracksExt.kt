/*
 * Builds a multi-line debug dump of a Tracks object: a header naming the media period, then the
 * groups bucketed by track type, each with its adaptive support and one line per track giving a
 * selection mark, format details and support. MappedTrackInfo is optional and only feeds the
 * adaptive column; without it every group shows N/A.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.evtetec.dmp.media3.ads.debugLog

/**
 * Marker for adaptive support that was not looked up; getAdaptiveSupportString turns it into N/A.
 */
private const val ADAPTIVE_SUPPORT_UNAVAILABLE = -1

@Suppress("LongMethod")
public fun Tracks.toPrettyString(
    mediaPeriodId: MediaSource.MediaPeriodId?,
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
): String {
    val builder = StringBuilder()
    builder.append("Tracks for ")
        .append(mediaPeriodId.debugLog())
        .append("\n")

    // With no groups the output is just the header plus "Tracks []".
    if (groups.isEmpty()) {
        builder.append("Tracks []")
        return builder.toString()
    }

    builder.append("Tracks [")
    builder.append("\n")

    val groupsByType = groups.groupBy { it.type }
    // Types are sorted by their C.TRACK_TYPE value, and the position in that order is used as the
    // renderer index; for audio, video and text groups the indexes are 0, 1 and 2.
    groupsByType.entries.sortedBy { it.key }
        .forEachIndexed { rendererIndex, (trackType, trackGroups) ->
            val trackTypeString = Util.getTrackTypeString(trackType).uppercase()
            builder.append("  Renderer:").append(rendererIndex)
                .append(" type:").append(trackTypeString)
                .append(" [")
                .append("\n")

            trackGroups.forEachIndexed { groupIndex, group ->
                var adaptiveSupport = ADAPTIVE_SUPPORT_UNAVAILABLE
                // Adaptive support is read only when mapping info is given and both indexes are
                // within its bounds, so a missing renderer or group keeps the marker.
                if (mappedTrackInfo != null &&
                    rendererIndex < mappedTrackInfo.rendererCount &&
                    groupIndex < mappedTrackInfo.getTrackGroups(rendererIndex).length
                ) {
                    adaptiveSupport = mappedTrackInfo.getAdaptiveSupport(
                        rendererIndex,
                        groupIndex,
                        false
                    )
                }
                val groupAdaptiveSupport = getAdaptiveSupportString(group.length, adaptiveSupport)
                builder.append("    Group:").append(groupIndex)
                    .append(", adaptive_supported=")
                    .append(groupAdaptiveSupport)
                    .append(" [")
                    .append("\n")

                for (index in 0 until group.length) {
                    // [X] marks a track that is currently selected; whether it is supported is
                    // printed separately.
                    val supportString = if (group.isTrackSelected(index)) "[X]" else "[ ]"
                    val trackFormat = group.getTrackFormat(index)
                    val format = trackFormat.toEventLoggerFormatString()
                    val trackSupport = group.isTrackSupported(index)
                    builder.append("      ").append(supportString)
                        .append(" Track:").append(index)
                        .append(", ").append(format)
                        .append(", supported=").append(trackSupport)
                        .append("\n")
                }
                builder.append("    ]")
                    .append("\n")
            }
            builder.append("  ]")
                .append("\n")
        }
    builder.append("]")
    return builder.toString()
}

/**
 * Prints id, MIME type, codecs and label every time, and each numeric field only when it is not
 * Format.NO_VALUE; frameRate is a float, so the sentinel is converted before comparing.
 */
private fun Format.toEventLoggerFormatString(): String {
    return StringBuilder().apply {
        append("id=").append(id)
            .append(", mimeType=").append(sampleMimeType)
            .append(", codecs=").append(codecs)
            .append(", label=").append(label)
        if (bitrate != Format.NO_VALUE) {
            append(", bitrate=").append(bitrate)
        }
        if (width != Format.NO_VALUE && height != Format.NO_VALUE) {
            append(", res=").append(width).append("x").append(height)
        }
        if (frameRate != Format.NO_VALUE.toFloat()) {
            append(", fps=").append(frameRate)
        }
        if (channelCount != Format.NO_VALUE) {
            append(", channels=").append(channelCount)
        }
        if (sampleRate != Format.NO_VALUE) {
            append(", sample_rate=").append(sampleRate)
        }
        if (language != null) {
            append(", language=").append(language)
        }
        append(", SelectionFlag=").append(selectionFlags)
    }.also {
        // After the raw bitmask, the set flags are named in a fixed order; for example, flags 5
        // give SelectionFlag=5:AUTOSELECT:DEFAULT.
        if (selectionFlags and C.SELECTION_FLAG_FORCED != 0) {
            it.append(":FORCED")
        }
        if (selectionFlags and C.SELECTION_FLAG_AUTOSELECT != 0) {
            it.append(":AUTOSELECT")
        }
        if (selectionFlags and C.SELECTION_FLAG_DEFAULT != 0) {
            it.append(":DEFAULT")
        }
    }.toString()
}

private fun getAdaptiveSupportString(trackCount: Int, adaptiveSupport: Int): String {
    // Groups of fewer than two tracks cannot adapt, so they print N/A whatever the value; a
    // three-track group with ADAPTIVE_SEAMLESS prints YES.
    if (trackCount < 2 || adaptiveSupport == ADAPTIVE_SUPPORT_UNAVAILABLE) {
        return "N/A"
    }
    // Unrecognised codes print as ? followed by the number.
    return when (adaptiveSupport) {
        RendererCapabilities.ADAPTIVE_SEAMLESS -> "YES"
        RendererCapabilities.ADAPTIVE_NOT_SEAMLESS -> "YES NOT SEAMLESS"
        RendererCapabilities.ADAPTIVE_NOT_SUPPORTED -> "NO"
        else -> "?$adaptiveSupport"
    }
}
