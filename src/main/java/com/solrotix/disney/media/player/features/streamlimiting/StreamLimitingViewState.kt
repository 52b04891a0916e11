/*
 * Holds a stream-limiting action and optional message, defaulting to no action and no message.
 */
package com.solrotix.disney.media.player.features.streamlimiting

data class StreamLimitingViewState(
    val state: StreamLimitAction = StreamLimitAction.NONE,
    val message: String? = null
)
