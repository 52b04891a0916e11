/*
 * Wraps a BootstrapPreferenceRepository as a no-argument function that returns its
 * getUseNewRelic() result, typed as Any.
 */
package com.solrotix.fantasy.bootstrap

import com.melrolio.fantasyservice.bootstrap.BootstrapPreferenceRepository

class NewRelicEnabledReference(private val receiver: BootstrapPreferenceRepository) : () -> Any {
    override fun invoke(): Any {
        return receiver.getUseNewRelic()
    }
}
