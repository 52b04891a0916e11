/*
 * Reads the nullable cssUrl from a parsed BootstrapResponse, as a (BootstrapResponse) -> String?
 * function.
 */
package com.solrotix.fantasy.bootstrap

import com.solrotix.fantasy.bootstrap.model.BootstrapResponse

object CssOverrideUrlGetter : (BootstrapResponse) -> String? {
    override fun invoke(response: BootstrapResponse): String? {
        return response.cssUrl
    }
}
