/*
 * Immutable snapshot of player tracking state that the event router replaces through copy;
 * defaults are INITIALIZED, VIDEO, a zero ad play head, and every flag false except
 * shouldSendMidRollContentMetadata.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import com.solrotix.analytics.tracker.nielsen.video.model.PlaybackKind
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState

data class TrackingConfiguration(
    val state: PlayerState = PlayerState.INITIALIZED,
    val currentContentType: PlaybackKind = PlaybackKind.VIDEO,
    val isBufferingEnd: Boolean = false,
    val isMidRollAdPlaying: Boolean = false,
    val adPlayHead: Long = 0L,
    val hasTrackingStarted: Boolean = false,
    val shouldSendMidRollContentMetadata: Boolean = true
)
