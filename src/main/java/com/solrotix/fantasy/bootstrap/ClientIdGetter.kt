/*
 * Reads the nullable clientId from a parsed BootstrapResponse, as a (BootstrapResponse) -> String?
 * function.
 */
package com.solrotix.fantasy.bootstrap

import com.solrotix.fantasy.bootstrap.model.BootstrapResponse

object ClientIdGetter : (BootstrapResponse) -> String? {
    override fun invoke(response: BootstrapResponse): String? {
        return response.clientId
    }
}
