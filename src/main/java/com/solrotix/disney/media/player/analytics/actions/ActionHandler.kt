package com.solrotix.disney.media.player.analytics.actions

/**
 * Interface defining the contract for handling various analytics actions.
 * Implementers can process different types of [AnalyticsAction] and take
 * appropriate actions based on the event type.
 */
interface ActionHandler {
    /**
     * Handles the provided [action] by performing the necessary logic based on the specific type of action.
     * Implementing classes should define the behavior for handling each action, such as tracking user
     * interaction or sending analytics data.
     *
     * @param action The action to be handled, represented by an instance of [AnalyticsAction].
     */
    fun handle(action: AnalyticsAction)
}
