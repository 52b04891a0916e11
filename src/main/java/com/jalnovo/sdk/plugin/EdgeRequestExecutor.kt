/*
 * Contract, itself an Extension, for sending edge requests: each execute suspends, passes the
 * response to the handler and returns the handler's result; the second form also takes a
 * transaction and event name.
 */
package com.jalnovo.sdk.plugin

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction

interface EdgeRequestExecutor: Extension {

    val endpointProvider: EndpointProvider
    val middlewareFactory: MiddlewareFactory

    suspend fun <T> execute(request: SdkRequest, responseHandler: (SdkResponse) -> T): T
    suspend fun <T> execute(
        transaction: ServiceTransaction,
        request: SdkRequest,
        dustEvent: String,
        responseHandler: (SdkResponse) -> T
    ): T
}
