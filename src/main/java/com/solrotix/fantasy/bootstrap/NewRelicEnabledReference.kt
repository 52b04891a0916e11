package com.solrotix.fantasy.bootstrap

import app.shared.config.store.BootstrapPreferenceRepository

/**
 * Returns the stored New Relic flag, or true when no value has been saved yet.
 */
class NewRelicEnabledReference(private val receiver: BootstrapPreferenceRepository) : () -> Any {
    override fun invoke(): Any {
        return receiver.preferences.read("SHARED_PREFERENCES_BOOTSTRAP_SERVICE_USE_NEW_RELIC", true)
    }
}
