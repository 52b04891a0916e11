/*
 * Declares the value type for playback selection attributes. Moshi reads and writes it through the
 * generated adapter that JsonClass asks for.
 */
package com.evtetec.dmp.internal.sdk

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.CodecAttributes
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.VideoResolution
import com.squareup.moshi.JsonClass

/**
 * Keep marks the class to be retained during code shrinking. Of its thirteen properties, only
 * assetInsertionStrategies is non-null, so it is the one value a JSON payload must always supply.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackSelectionAttributes(
    val audioTypes: List<AudioType>?,
    val videoRanges: List<PlaybackSession.VideoRange>?,
    val resolution: VideoResolution?,
    val codecs: CodecAttributes?,
    val protocol: Protocol?,
    val ads: String?,
    val frameRates: List<Double>?,
    val assetInsertionStrategies: AssetInsertionStrategies,
    val playbackInitiationContext: PlaybackInitiationContext?,
    val slugDuration: SlugDuration?,
    val videoSegmentTypes: List<String>?,
    val maxSlideDuration: SlideDuration?,
    val promosSupported: Boolean?
)
