package com.solrotix.disney.media.player.analytics.actions

/**
 * Sealed class representing different states of an event for different quadrants, such as fullscreen, mute, or focus states.
 *
 * Each subclass corresponds to a specific state and provides an associated [PlaybackPhase] and [quadrantNumber].
 * Used in multi-view scenarios to track the state (e.g., full-screen, mute, focus) for individual quadrants.
 */
sealed class QuadrantStateEvent(
    val eventName: String,
    open val quadrantNumber: Int?,
    open val stateType: PlaybackPhase,
) {
    /**
     * Represents a fullscreen state event for a quadrant.
     *
     * @param stateType The current [PlaybackPhase] state (e.g., [START] or [END]).
     * @param quadrantNumber The quadrant number for which this event applies.
     */
    data class FullScreen(
        override val stateType: PlaybackPhase,
        override val quadrantNumber: Int?,
    ) : QuadrantStateEvent("fullScreen", quadrantNumber, stateType)

    /**
     * Represents a mute state event for a quadrant.
     *
     * @param stateType The current [PlaybackPhase] state (e.g., [START] or [END]).
     * @param quadrantNumber The quadrant number for which this event applies.
     */
    data class Mute(
        override val stateType: PlaybackPhase,
        override val quadrantNumber: Int?,
    ) : QuadrantStateEvent("mute", quadrantNumber, stateType)
    /**
     * Represents a focus state event for a quadrant.
     *
     * @param stateType The current [PlaybackPhase] state (e.g., [START] or [END]).
     * @param quadrantNumber The quadrant number for which this event applies.
     */
    data class InFocusUser(
        override val stateType: PlaybackPhase,
        override val quadrantNumber: Int?,
    ) : QuadrantStateEvent("inFocus", quadrantNumber, stateType)
    /**
     * Key made of the event name followed by the quadrant number, if there is one.
     */
    val buildKey: String
        get() {
            // A null quadrant adds nothing, so FullScreen with quadrant 2 gives "fullScreen2" and
            // with null gives "fullScreen". A two-digit quadrant such as 12 gives "fullScreen12",
            // which could collide with a longer event name.
            val quadrantKey = quadrantNumber?.toString() ?: ""
            // This is computed on every read rather than cached, so it always reflects the current
            // eventName and quadrantNumber.
            return eventName + quadrantKey
        }
}
