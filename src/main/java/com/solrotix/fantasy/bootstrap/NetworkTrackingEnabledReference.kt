package com.solrotix.fantasy.bootstrap

import app.shared.config.store.BootstrapPreferenceRepository

/**
 * Returns the stored network tracking flag, or true when no value has been saved yet.
 */
class NetworkTrackingEnabledReference(private val receiver: BootstrapPreferenceRepository) : () -> Any {
    override fun invoke(): Any {
        return receiver.preferences.read("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_NETWORK_TRACKING", true)
    }
}
