/*
 * Gives airing updates and channel updates one sealed parent, so a `when` over both cases is
 * exhaustive without an `else`.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep

/**
 * Wrapper for events/updates from EventEdge
 */
sealed interface EventEdgeEvent {
    @Keep
    data class AiringUpdateEvent(
        val update: AiringUpdate
    ) : EventEdgeEvent

    @Keep
    data class ChannelUpdateEvent(
        val update: ChannelUpdate
    ) : EventEdgeEvent
}
