package com.jalnovo.sdk.media.qoe.player.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection
import com.jalnovo.sdk.media.qoe.SkipType

/**
 * The start of a seek, the twin of PlaybackSeekEndedEvent; seekSize is null when the seek has no
 * known size, adMetadata and skipType are null when they do not apply.
 */
data class PlaybackSeekStartedEvent(
    val cause: PlaybackSeekCause,
    val playerSeekDirection: PlayerSeekDirection,
    val seekDistance: Long,
    val seekSize: Long?,
    val adMetadata: AdMetadata?,
    val skipType: SkipType?
)
