/*
 * Lists the outcomes a stream-limiting view state can hold; NONE is its default.
 */
package com.solrotix.disney.media.player.features.streamlimiting

enum class StreamLimitAction {
    KICK_OUT, LOG_OUT, NONE
}
