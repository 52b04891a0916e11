package com.solrotix.disney.media.player.analytics.actions

/**
 * Enum representing the phases of playback within a media event.
 * Used to indicate whether an action or event is starting or ending.
 */
enum class PlaybackPhase {
    /**
     * Represents the start of an event.
     */
    START,

    /**
     * Represents the end of an event.
     */
    END,
}
