/*
 * Describes a finished seek: its cause, direction and distance as a Long. adMetadata and skipType
 * may both be null.
 */
package com.jalnovo.sdk.media.qoe.player.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection
import com.jalnovo.sdk.media.qoe.SkipType

data class PlaybackSeekEndedEvent(
    val cause: PlaybackSeekCause,
    val playerSeekDirection: PlayerSeekDirection,
    val seekDistance: Long,
    val adMetadata: AdMetadata?,
    val skipType: SkipType?
)
