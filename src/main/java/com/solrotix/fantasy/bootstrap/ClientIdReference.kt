/*
 * Wraps a BootstrapPreferenceRepository as a no-argument function that returns its getClientId()
 * result, typed as Any.
 */
package com.solrotix.fantasy.bootstrap

import com.melrolio.fantasyservice.bootstrap.BootstrapPreferenceRepository

class ClientIdReference(private val receiver: BootstrapPreferenceRepository) : () -> Any {
    override fun invoke(): Any {
        return receiver.getClientId()
    }
}
