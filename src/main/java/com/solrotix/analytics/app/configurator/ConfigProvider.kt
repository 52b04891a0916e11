package com.solrotix.analytics.app.configurator

import com.solrotix.analytics.app.configurator.data.ConsentData

/**
 * Provides the consent data used to configure the trackers.
 *
 */
interface ConfigProvider {
    /**
     * Called by the [TrackerConfigManagement] when this provider is registered,
     * connecting this object with the [TrackerConfigManagement].
     *
     * @param tracker
     */
    fun connectWithManager(tracker: TrackerConfigManagement)

    /**
     * Called by the [TrackerConfigManagement] after [connectWithManager] when this
     * provider is registered. The result is applied to the current [TrackerConfiguration].
     *
     * @return: [ConsentData]
     */
    suspend fun fetchInitialConfiguration(): ConsentData
}
