/*
 * Reads the networkTrackingEnabled flag from a parsed BootstrapResponse, as a (BootstrapResponse)
 * -> Boolean function.
 */
package com.solrotix.fantasy.bootstrap

import com.solrotix.fantasy.bootstrap.model.BootstrapResponse

object NetworkTrackingEnabledGetter : (BootstrapResponse) -> Boolean {
    override fun invoke(response: BootstrapResponse): Boolean {
        return response.networkTrackingEnabled
    }
}
