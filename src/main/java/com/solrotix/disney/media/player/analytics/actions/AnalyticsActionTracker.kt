package com.solrotix.disney.media.player.analytics.actions

/**
 * A functional interface that defines the contract for tracking analytics actions.
 * Implementations of this interface are responsible for tracking specific actions
 * such as user interactions with the player and sending the relevant data.
 */
fun interface AnalyticsActionTracker {
    /**
     * Tracks an analytics action with the provided action name and associated data.
     *
     * @param action The name of the analytics action to be tracked (e.g., "Closed Captioning - on").
     * @param data The contextual data associated with the action.
     */
    fun trackAction(
        action: String,
        data: Map<String, String>,
    )
}
