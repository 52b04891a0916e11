package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Posts the status of the configuration response to [transaction]'s log and passes the response
 * on unchanged to the handlers after it.
 */
internal class ConfigurationResponseHandler(private val transaction: ServiceTransaction) : ResponseHandler {
    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        transaction.logAndPostToTransaction(this, "configurationResponse", response.status)
        return Result.success(response)
    }
}
