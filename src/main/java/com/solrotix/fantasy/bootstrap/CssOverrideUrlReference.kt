package com.solrotix.fantasy.bootstrap

import app.shared.config.ResourceIds
import app.shared.config.store.BootstrapPreferenceRepository

/**
 * Returns the stored CSS override URL, falling back to the bundled default resource when none is
 * saved.
 */
class CssOverrideUrlReference(private val receiver: BootstrapPreferenceRepository) : () -> Any {
    override fun invoke(): Any {
        return receiver.preferences.read("SHARED_PREFERENCES_BOOTSTRAP_CSS_OVERRIDE_URL",
            receiver.resources.retrieve(ResourceIds.one_id_sdk_css_override_default))
    }
}
