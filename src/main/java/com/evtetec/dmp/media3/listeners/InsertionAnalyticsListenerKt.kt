/*
 * Maps player positions and period IDs to (adGroupIndex, adIndexInAdGroup) keys, and a Format to
 * pqoe audio or video data.
 */
package com.evtetec.dmp.media3.listeners

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.dmp.internal.pqoe.toPqoeFrameRate
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdVideoData

/**
 * Both key functions build equal Pairs for the same ad, so either source can look up the same map
 * entry. Content positions give C.INDEX_UNSET values.
 */
internal fun Player.PositionInfo.toKey(): Pair<Int, Int> =
    Pair(adGroupIndex, adIndexInAdGroup)

internal fun MediaSource.MediaPeriodId.toKey(): Pair<Int, Int> =
    Pair(adGroupIndex, adIndexInAdGroup)

/**
 * The label fills the slot that the playlist-based mapping fills with the rendition groupId.
 */
internal fun Format.toAdAudioData() =
    AdAudioData(
        channelCount,
        codecs.orEmpty(),
        language.orEmpty(),
        label.orEmpty(),
    )

/**
 * An unset width or height gives "-1x-1". Unset bitrates give -1.
 */
internal fun Format.toAdVideoData() =
    AdVideoData(
        playlistFrameRate = frameRate.toPqoeFrameRate(),
        playlistResolution = "${width}x$height",
        playlistVideoCodec = codecs.orEmpty(),
        // The playlist VIDEO-RANGE name of the transfer: PQ (SMPTE ST 2084), HLG, else SDR.
        playlistVideoRange = when (colorInfo?.colorTransfer) {
            C.COLOR_TRANSFER_ST2084 -> "PQ"
            C.COLOR_TRANSFER_HLG -> "HLG"
            else -> "SDR"
        },
        videoAverageBitrate = averageBitrate.toLong(),
        videoBitrate = bitrate.toLong(),
    )
