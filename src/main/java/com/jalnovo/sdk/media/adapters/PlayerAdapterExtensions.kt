/*
 * Extension functions on a Media3 Player that turn its position, timeline window and selected
 * tracks into QoE playback metrics and analytics metadata. Positions are capped at the known
 * duration. While an ad plays, the primary playhead comes from the listener's last recorded
 * content position, and the result then passes through QoEEventDataBuilder.adjustPlayhead.
 * getPlaybackMetrics and getQosMetaData both read shared state from a BasePlayerListener and its
 * qoeStateHolder. getQosMetaData also writes the max allowed video bitrate back into that holder,
 * so later calls that pass -1 reuse the last stored value.
 */
package com.jalnovo.sdk.media.adapters

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.SubtitleRendition
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter.AnalyticsMetadata
import com.jalnovo.sdk.media.adapters.PlayerAdapterInfoTracking.PlayerAdapterAnalyticsParams
import com.jalnovo.sdk.media.adapters.PlayerAdapterInfoTracking.PlayerAdapterPlaybackMetricsParams
import com.jalnovo.sdk.media.qoe.PlaybackState
import com.jalnovo.sdk.media.qoe.QoEEventDataBuilder

import kotlin.math.min

/**
 * Keeps the position from passing the duration, for example position 10500 with duration 10000
 * gives 10000. When the duration is TIME_UNSET, the raw position is returned unchanged.
 */
internal fun Player.getCappedCurrentPosition(): Long {
    val durationMs = duration
    val currentPositionMs = currentPosition

    return if (durationMs == C.TIME_UNSET) {
        currentPositionMs
    } else {
        min(currentPositionMs, durationMs)
    }
}

/**
 * During an ad, this uses the last discontinuity position if one was recorded, and otherwise
 * POSITION_UNSET. Outside ads it uses the capped player position. isLinear is true only when the
 * media is an OnlineMediaItem whose default playlist type is SLIDE.
 */
internal fun Player.getCappedPrimaryPosition(lastDiscontinuityPosition: Long, mediaItem: MediaItem?): Long {
    return QoEEventDataBuilder.adjustPlayhead(
        unAdjusted = when {
            isPlayingAd && lastDiscontinuityPosition != C.POSITION_UNSET.toLong() -> lastDiscontinuityPosition
            isPlayingAd -> C.POSITION_UNSET.toLong()
            else -> getCappedCurrentPosition()
        },
        isLinear = (mediaItem as? OnlineMediaItem)?.defaultPlaylist?.playlistType == PlaylistType.SLIDE,
    )
}

/**
 * When the format id contains ':', the name is the text after the first colon, so "a:b:c" gives
 * "b:c". Otherwise it falls back to the label, then to "unknown".
 */
internal fun getPQoEAudioName(format: Format?): String = format?.id?.takeIf { it.contains(':') }?.substringAfter(':')
    ?: format?.label
    ?: "unknown"

/**
 * Uses the same id-then-label rule as the audio name, but returns null instead of "unknown" when
 * neither is present.
 */
internal fun getPQoESubtitleName(format: Format?): String? = format?.id?.takeIf {
    it.contains(':')
}?.substringAfter(':') ?: format?.label

internal fun Player.getPlaybackMetrics(
    playbackMetricsParams: PlayerAdapterPlaybackMetricsParams,
    basePlayerListener: BasePlayerListener,
): PlaybackMetrics {
    val currentPositionMs = getCappedCurrentPosition()
    val playhead = getCappedPrimaryPosition(basePlayerListener.lastPrimaryContentPosition, basePlayerListener.media)
    val durationMs = duration

    var filteredCurrentPositionMs: Long? = null
    var filteredDurationMs: Long? = null
    var filteredPlayhead: Long? = null
    var time: Long? = null

    val currentMediaItemIndex: Int = currentMediaItemIndex

    // An index of -1 or an empty timeline skips the window lookup, so all four live fields stay
    // null.
    if (currentMediaItemIndex >= 0 && currentTimeline.getWindowCount() > 0) {
        val window: Timeline.Window = Timeline.Window()
        val currentTimeline: Timeline = currentTimeline
        currentTimeline.getWindow(currentMediaItemIndex, window)

        if (window.isLive) {
            val windowStartTimeMs: Long = window.windowStartTimeMs
            if (windowStartTimeMs != C.TIME_UNSET) {
                // With windowStartTimeMs 1000000, position 30000 and duration 60000, the filtered
                // position is 1030000 and the filtered duration is 1060000. time is then 1060000 -
                // 1000000 - 30000 = 30000, which is the duration minus the position.
                filteredCurrentPositionMs = windowStartTimeMs + currentPositionMs
                filteredDurationMs = windowStartTimeMs + durationMs
                filteredPlayhead = filteredCurrentPositionMs
                time = filteredDurationMs - windowStartTimeMs - currentPositionMs
            }
        }
    }

    // adMetadata is rebuilt only when the holder has ad data, and it carries the capped position
    // truncated to Int.
    val qoeStateHolder = basePlayerListener.qoeStateHolder
    return PlaybackMetrics(
        currentBitrate = playbackMetricsParams.currentBitrate,
        currentPlayhead = currentPositionMs,
        primaryContentPosition = playhead,
        bufferedPosition = bufferedPosition,
        currentThroughput = playbackMetricsParams.currentThroughput,
        currentBitrateAvg = playbackMetricsParams.avgBitrate,
        currentBitratePeak = playbackMetricsParams.peakBitrate,
        // Live windows with a known start give wall-clock times: the playhead and the end of the
        // seekable window.
        playheadProgramDateTime = filteredCurrentPositionMs,
        seekableRangeEndProgramDateTime = filteredDurationMs,
        isLiveEdge = playbackMetricsParams.isLiveEdge,
        bufferSegmentDuration = totalBufferedDuration,
        mediaBytesDownloaded = qoeStateHolder.mediaBytesDownloaded,
        mediaDownloadTotalTime = qoeStateHolder.mediaDownloadTime,
        mediaDownloadTotalCount = qoeStateHolder.mediaDownloadTotalCount,
        playbackState = playbackState.toSdkPlaybackState(playWhenReady),
        // The wall-clock primary playhead and the time left to the live edge of the window.
        segmentPosition = filteredPlayhead,
        liveLatencyAmount = time,
        adMetadata = qoeStateHolder.adMetaData?.let { AdMetadata(
            it.adPodPlacement,
            it.adPodData,
            it.adSlotData,
            getCappedCurrentPosition().toInt(),
        ) },
    )
}

internal fun Player.getQosMetaData(
    playerAdapterAnalyticsParams: PlayerAdapterAnalyticsParams,
    basePlayerListener: BasePlayerListener,
): AnalyticsMetadata {
    val qosMetaData = AnalyticsMetadata().apply {
        audioLanguage = playerAdapterAnalyticsParams.audioLanguage
        audioChannels = playerAdapterAnalyticsParams.audioChannelCount
        audioName = playerAdapterAnalyticsParams.audioName
        audioCodec = playerAdapterAnalyticsParams.audioCodec
        videoCodec = playerAdapterAnalyticsParams.videoCodec
    }

    // Subtitles
    var isSubtitleVisible = false
    // Each selected text group overwrites the subtitle fields, so the last matching group wins.
    // Visibility is true when that group's first format is not flagged as forced.
    for (trackGroup in currentTracks.groups.filter { it.isSelected && it.type == C.TRACK_TYPE_TEXT }) {
        val format: Format = trackGroup.getTrackFormat(0)
        isSubtitleVisible = (format.selectionFlags and C.SELECTION_FLAG_FORCED) == 0 // is normal subtitle track

        // Prefers the language of the stream's first subtitle rendition that matches the format
        // language, ignoring case, so the rendition's spelling is reported. Otherwise it falls
        // back to the format language.
        val subtitleLanguage = (basePlayerListener.media as? OnlineMediaItem)?.payload?.stream?.renditions?.subtitles?.firstOrNull<SubtitleRendition> {
            it.language.equals(format.language, true)
        }?.language ?: format.language

        qosMetaData.subtitleLanguage = subtitleLanguage
        qosMetaData.subtitleName = getPQoESubtitleName(format)
    }

    qosMetaData.playhead = getCappedPrimaryPosition(
        basePlayerListener.lastPrimaryContentPosition,
        basePlayerListener.media,
    )
    qosMetaData.subtitleVisibility = isSubtitleVisible

    // Both null and -1 become -1, and any other value is widened to Long.
    qosMetaData.videoBitrate = playerAdapterAnalyticsParams.videoBitrate?.takeIf {
        it != -1
    }?.toLong() ?: -1
    qosMetaData.videoAverageBitrate = playerAdapterAnalyticsParams.averageVideoBitrate?.takeIf {
        it != -1
    }?.toLong() ?: -1
    qosMetaData.audioBitrate = playerAdapterAnalyticsParams.audioBitrate?.takeIf {
        it != -1
    }?.toLong() ?: -1

    qosMetaData.currentlyPlayingPresentationType =
        basePlayerListener.qoeStateHolder.presentationType

    // A -1 argument means no new cap was given, so the value last stored in the holder is sent.
    // Any other value is first stored in the holder and then sent, so later -1 calls report it.
    qosMetaData.maxAllowedVideoBitrate = if (playerAdapterAnalyticsParams.maxBitrateAllowed == -1L) {
        // holder will return null if we've never set it, but we want to send C.LENGTH_UNSET (-1) downstream instead
        val recentMaxAllowedBitrate = basePlayerListener.qoeStateHolder.maxAllowedVideoBitrate
        recentMaxAllowedBitrate ?: C.LENGTH_UNSET.toLong()
    } else {
        basePlayerListener.qoeStateHolder.maxAllowedVideoBitrate =
            playerAdapterAnalyticsParams.maxBitrateAllowed
        playerAdapterAnalyticsParams.maxBitrateAllowed
    }
    // Reports NetworkType.unknown when no network helper is set or the helper returns null.
    qosMetaData.networkType =
        playerAdapterAnalyticsParams.analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType()
            ?: NetworkType.unknown

    qosMetaData.playlistAudioTrackType = basePlayerListener.qoeStateHolder.audioTrackType
    qosMetaData.playlistTimedTextTrackType = basePlayerListener.qoeStateHolder.timedTextTrackType

    qosMetaData.programBoundaryInfoBlock = basePlayerListener.qoeStateHolder.programBoundaryInfoBlock

    return qosMetaData
}

/**
 * READY and any unrecognised state depend on playWhenReady to choose between playing and paused.
 * IDLE always maps to paused and ENDED maps to finished.
 */
internal fun Int.toSdkPlaybackState(playWhenReady: Boolean) = when (this) {
    Player.STATE_BUFFERING -> PlaybackState.buffering
    Player.STATE_READY -> if (playWhenReady) {
        PlaybackState.playing
    } else {
        PlaybackState.paused
    }
    Player.STATE_ENDED -> PlaybackState.finished
    Player.STATE_IDLE -> PlaybackState.paused
    else -> if (playWhenReady) {
        PlaybackState.playing
    } else {
        PlaybackState.paused
    }
}
