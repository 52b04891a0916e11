/*
 * Reads the brazeEnabled flag from a parsed BootstrapResponse, as a (BootstrapResponse) -> Boolean
 * function.
 */
package com.solrotix.fantasy.bootstrap

import com.solrotix.fantasy.bootstrap.model.BootstrapResponse

object BrazeEnabledGetter : (BootstrapResponse) -> Boolean {
    override fun invoke(response: BootstrapResponse): Boolean {
        return response.brazeEnabled
    }
}
