/*
 * Formats ExoPlayer state as readable debug text: the playback state, the selected video, audio
 * and text tracks, decoder counters, and content and ad positions. The nullable-receiver
 * extensions return an empty string for a null player. Each private helper renders one section and
 * returns an empty string when its inputs are missing, so that section drops out instead of
 * failing. Times are rendered with Media3's Util.getStringForTime.
 */
package com.evtetec.dmp.media3

import android.annotation.SuppressLint
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.ColorInfo
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.TimelineType
import java.util.Formatter
import java.util.Locale

/**
 * Joins the state, video, audio, text, content-progress and ad-progress sections, then trims the
 * result. When the ad section is empty, the trailing newlines and indentation are removed.
 */
@OptIn(UnstableApi::class)
@SuppressLint("UnsafeOptInUsageError")
internal fun ExoPlayer?.debugString() =
    this?.let {
        // Content position and duration describe the main content even during an ad, while the ad
        // line uses currentPosition and duration instead.
        val position = it.contentPosition
        val duration = it.contentDuration
        val progressText =
            "main position: $position / $duration - ${timeString(it.contentPosition)} / ${timeString(it.contentDuration)}"

        val adTimeString =
            if (it.isPlayingAd) {
                "ad position: ${it.currentPosition} / ${it.duration} - (${timeString(
                    it.currentPosition,
                )} / ${timeString(it.duration)})"
            } else {
                ""
            }

        val playerState = getPlayerStateString(it)
        val videoStr = getVideoString(it)
        val audioStr = getAudioString(it)
        val textStr = getTextString(it)

        "$playerState$videoStr$audioStr\n        $textStr\n        $progressText\n        $adTimeString\n        "
            .trim()
    } ?: ""

internal fun ExoPlayer?.debugPlaybackType(
    timelineType: TimelineType,
    adCount: Int
) =
    this?.let {
        // The asset index is shown zero-based and then as a one-based count. For example, group 2,
        // index 0 and adCount 3 give Interstitial (Group:2 Asset:0 [1/3]). An adCount below 1
        // prints ? in place of the total.
        val playbackType =
            if (it.isPlayingAd) {
                "Interstitial (Group:${it.currentAdGroupIndex} Asset:${it.currentAdIndexInAdGroup} [${it.currentAdIndexInAdGroup.plus(
                    1,
                )}/${if (adCount < 1) "?" else adCount}])"
            } else {
                "Main $timelineType"
            }
        "Playing: $playbackType"
    } ?: ""

/**
 * Produces text only when the caller reports the stream as live and the player also reports its
 * current item as live; otherwise it returns an empty string.
 */
internal fun ExoPlayer.debugIsAtLivePoint(isLive: Boolean, isPlayheadLive: Boolean) = if (isLive && this.isCurrentMediaItemLive) {
    "At Live Point: $isPlayheadLive"
} else {
    ""
}

@UnstableApi
private fun getPlayerStateString(player: ExoPlayer): String {
    // Any playback state other than the four Player constants is labelled unknown.
    val playbackStateString = when (player.playbackState) {
        Player.STATE_IDLE -> "idle"
        Player.STATE_BUFFERING -> "buffering"
        Player.STATE_READY -> "ready"
        Player.STATE_ENDED -> "ended"
        else -> "unknown"
    }
    return String.format(
        "playWhenReady:%s playbackState:%s item:%s",
        player.playWhenReady,
        playbackStateString,
        player.currentMediaItemIndex,
    )
}

@UnstableApi
private fun getVideoString(player: ExoPlayer): String {
    val format = player.videoFormat
    val videoSize = player.videoSize
    val decoderCounters = player.videoDecoderCounters
    // The whole video section is omitted unless both a video format and video decoder counters are
    // available.
    return if (format == null || decoderCounters == null) {
        ""
    } else {
        format.sampleMimeType +
                "${""}${format.id}" +
                "${""}${videoSize.width}" +
                "${""}${videoSize.height}" +
                getColorInfoString(format.colorInfo) +
                getPixelAspectRatioString(videoSize.pixelWidthHeightRatio) +
                getDecoderCountersBufferCountString(decoderCounters) +
                "${""}${getVideoFrameProcessingOffsetAverageString(decoderCounters)}" +
                ", profile/level: [${format.codecProfileAndLevelString ?: ""}])"
    }
}

@UnstableApi
private fun getAudioString(player: ExoPlayer): String {
    val format = player.audioFormat
    val decoderCounters = player.audioDecoderCounters
    return if (format == null || decoderCounters == null) {
        ""
    } else {
        format.sampleMimeType +
                "${""}${format.id}" +
                "${""}${format.sampleRate}" +
                "${""}${format.channelCount}" +
                getDecoderCountersBufferCountString(decoderCounters) +
                ")"
    }
}

@UnstableApi
private fun getTextString(player: ExoPlayer): String {
    // Picks the first selected text group and then the first selected track inside it. If either
    // is absent, the text section is empty.
    val textTracks = player.currentTracks.groups.firstOrNull { it.type == C.TRACK_TYPE_TEXT && it.isSelected }
    val format = textTracks?.let { group ->
        (0..<group.length).firstOrNull { group.isTrackSelected(it) }?.let {
            group.getTrackFormat(it)
        }
    } ?: return ""
    val isForced = format.isForced()
    val isDescription = format.isDescriptive()
    return format.sampleMimeType +
            "${""}${format.id}" +
            " language:${format.language}" +
            " desc:$isDescription" +
            " forced:$isForced" +
            ")"
}

@UnstableApi
private fun getColorInfoString(colorInfo: ColorInfo?): String {
    // Color info is appended only when it is present and reports itself valid.
    return if (colorInfo == null || !colorInfo.isValid) {
        ""
    } else {
        " colr:${colorInfo.toLogString()}"
    }
}

private fun getPixelAspectRatioString(pixelAspectRatio: Float): String {
    // A ratio equal to Format.NO_VALUE or exactly 1 adds nothing to the output.
    return if (pixelAspectRatio == Format.NO_VALUE.toFloat() || pixelAspectRatio == 1f) {
        ""
    } else {
        "${""}${String.format(Locale.US, "", pixelAspectRatio)}"
    }
}

@UnstableApi
private fun getDecoderCountersBufferCountString(
    decoderCounters: DecoderCounters
): String {
    // Syncs with the decoder thread's counter updates before reading them.
    synchronized(decoderCounters) {}
    return "${decoderCounters.skippedInputBufferCount}${""}${decoderCounters.skippedOutputBufferCount}${""}${decoderCounters.renderedOutputBufferCount}" +
            "${""}${decoderCounters.droppedInputBufferCount}${""}${decoderCounters.droppedBufferCount}" +
            "${""}${decoderCounters.maxConsecutiveDroppedBufferCount}${""}${decoderCounters.droppedToKeyframeCount}"
}

private fun getVideoFrameProcessingOffsetAverageString(decoderCounters: DecoderCounters): String {
    // The average is the total offset in microseconds divided by the sample count, truncated
    // toward zero: 1000 over 3 samples gives 333. A zero count yields empty text instead of
    // dividing by zero.
    return if (decoderCounters.videoFrameProcessingOffsetCount == 0) {
        ""
    } else {
        "${(decoderCounters.totalVideoFrameProcessingOffsetUs.toDouble() / decoderCounters.videoFrameProcessingOffsetCount).toLong()}"
    }
}

/**
 * Creates a new StringBuilder and Formatter on each call, so the function keeps no shared
 * formatting state between calls.
 */
private fun timeString(timeMs: Long) = Util.getStringForTime(StringBuilder(), Formatter(), timeMs)
