/*
 * Converts a raw OkHttp get-user-profile response into a typed Response<UserProfile>. The first
 * handler that accepts the response decodes it. Otherwise the transaction's exception handler
 * deals with it.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.Response
import com.fentatia.core.networking.handlers.ResponseHandler
import com.fentatia.sdk4.account.UserProfile
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.service.exceptionHandler

internal class GetUserProfileResponseTransformer(
    private val responseHandlers: Array<ResponseHandler<UserProfile>>,
    private val transaction: ServiceTransaction
) : (okhttp3.Response) -> Response<UserProfile> {

    override fun invoke(response: okhttp3.Response): Response<UserProfile> {
        // Array order decides which handler wins, because find stops at the first match. The typed
        // Response keeps the raw OkHttp response next to the decoded body.
        return responseHandlers.find { it.canHandle(response) }?.let { Response(response, it.handle(response)) }
            ?: response.run {
                // Reached only when no handler can handle the response, and its result is returned
                // as is.
                exceptionHandler(transaction).handle(this)
            }
    }
}
