package com.solrotix.analytics.app.configurator

import com.solrotix.analytics.app.configurator.data.UserConsentData

/**
 * Events processed by the actor of [TrackerConfigManagement].
 *
 */
sealed interface ConfiguratorEvent {
    /**
     * Alerts the [TrackerConfigManagement] that a [ConfigProvider] has been registered.
     * The provider is connected with the manager and its initial configuration is applied.
     *
     * @property appConfigProvider
     * @constructor Create a event for when a [ConfigProvider] is registered
     */
    data class RegisterAppConfigProvider(val appConfigProvider: ConfigProvider): ConfiguratorEvent

    /**
     * Adds the tracker to the manager, which immediately sends it the current configuration.
     */
    data class RegisterTracker(val tracker: NotifyTracker): ConfiguratorEvent

    /**
     * Removes the tracker so it receives no further configuration changes.
     */
    data class UnregisterTracker(val tracker: NotifyTracker): ConfiguratorEvent

    /**
     * The current [TrackerConfiguration] is updated from [updateConfiguration]
     * and all of the attached [NotifyTracker]s will have [NotifyTracker.onConfigurationChanged]
     * called with the updated configuration
     *
     * @property updateConfiguration
     * @constructor Create a configuration change event to update the current [TrackerConfiguration].
     */
    data class ConfigurationChange(val updateConfiguration: UserConsentData): ConfiguratorEvent
}
