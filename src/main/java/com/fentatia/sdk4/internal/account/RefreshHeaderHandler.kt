/*
 * Tells whether the server asks for an access-token refresh, read from the
 * X-FentaTia-Refresh-Access-Token header of a successful (2xx) response.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.handlers.ResponseHandler
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.service.InvalidStateException
import okhttp3.Response

class RefreshHeaderHandler(private val transaction: ServiceTransaction) :
    ResponseHandler<Boolean> {
    override fun canHandle(response: Response): Boolean = response.isSuccessful

    override fun handle(response: Response): Boolean {
        if(!response.isSuccessful) {
            throw InvalidStateException(
                transaction.id
            )
        }

        // parseBoolean is true only for "true" in any letter case, so "TRUE" gives true, while
        // "yes" or a missing header gives false.
        return response.header("X-FentaTia-Refresh-Access-Token")
            ?.let {
                java.lang.Boolean.parseBoolean(it)
            }
            ?: false

    }
}
