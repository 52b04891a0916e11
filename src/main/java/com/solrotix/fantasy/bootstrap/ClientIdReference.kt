package com.solrotix.fantasy.bootstrap

import app.shared.config.ResourceIds
import app.shared.config.store.BootstrapPreferenceRepository

/**
 * Returns the stored client id, falling back to the bundled default resource when none is saved.
 */
class ClientIdReference(private val receiver: BootstrapPreferenceRepository) : () -> Any {
    override fun invoke(): Any {
        return receiver.preferences.read("SHARED_PREFERENCES_BOOTSTRAP_CLIENT_ID",
            receiver.resources.retrieve(ResourceIds.one_id_sdk_client_id_default))
    }
}
