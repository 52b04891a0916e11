/*
 * Lists the closed set of events that reset or change tracking settings. Some carry a player
 * state, a content kind, an enabled flag or an ad playhead position.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import com.solrotix.analytics.tracker.nielsen.video.model.PlaybackKind
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState

sealed interface ConfigurationEvent {
    /**
     * These are fieldless classes, not objects, so every instance is a new value compared by
     * identity.
     */
    class ResetTracking : ConfigurationEvent

    object TrackingStarted : ConfigurationEvent

    class ResetAll(
        val enabled: Boolean,
    ) : ConfigurationEvent

    class SetPlayerState(
        val state: PlayerState,
    ) : ConfigurationEvent

    class SetContentType(
        val contentType: PlaybackKind,
    ) : ConfigurationEvent

    object MidRollEnded : ConfigurationEvent

    class MidRollAdStart : ConfigurationEvent

    object BufferingEnd : ConfigurationEvent

    object ResetBuffering : ConfigurationEvent

    object ResetContentStart : ConfigurationEvent

    class AdPlayHeadUpdate(
        val position: Long,
    ) : ConfigurationEvent
}
