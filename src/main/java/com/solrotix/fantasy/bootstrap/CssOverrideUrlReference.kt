/*
 * Wraps a BootstrapPreferenceRepository as a no-argument function returning its
 * getCssOverrideUrl() result, typed as Any.
 */
package com.solrotix.fantasy.bootstrap

import com.melrolio.fantasyservice.bootstrap.BootstrapPreferenceRepository

class CssOverrideUrlReference(private val receiver: BootstrapPreferenceRepository) : () -> Any {
    override fun invoke(): Any {
        return receiver.getCssOverrideUrl()
    }
}
