package com.evtetec.dmp.media3.listeners

import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.dmp.internal.pqoe.toPqoeFrameRate
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdVideoData

/**
 * Both overloads key an ad as (ad group index, ad index in group), so a position and a media
 * period for the same ad give equal keys.
 */
private fun toKey(positionInfo: Player.PositionInfo): Pair<Int, Int> =
    Pair(positionInfo.adGroupIndex, positionInfo.adIndexInAdGroup)

private fun toKey(mediaPeriodId: MediaSource.MediaPeriodId): Pair<Int, Int> =
    Pair(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)

internal fun Format.toAdAudioData() =
    AdAudioData(
        channelCount,
        codecs.orEmpty(),
        language.orEmpty(),
        label.orEmpty(),
    )

internal fun Format.toAdVideoData() =
    AdVideoData(
        videoFrameRate = frameRate.toPqoeFrameRate(),
        videoDecodedResolution = "${width}x$height",
        videoCodec = codecs.orEmpty(),
        // Anything whose color description does not mention SDR is reported as PQ.
        videoDynamicRange = "PQ".takeIf { !colorInfo.toString().contains("SDR") } ?: "SDR",
        videoAverageBitrate = averageBitrate.toLong(),
        videoPeakBitrate = bitrate.toLong(),
    )
