package com.solrotix.analytics.app.configurator

/**
 * Registered with [TrackerConfigManagement] in order to
 * receive updates to the [TrackerConfiguration] and consent data.
 *
 */
interface NotifyTracker {
    /**
     * Called from the manager's single actor coroutine; a slow or suspending implementation delays
     * every later event.
     */
    suspend fun onConfigurationChanged(configuration: TrackerConfiguration)
}
