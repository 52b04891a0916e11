package com.jalnovo.sdk.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.edge.EndpointProvider

/**
 * An SDK for making requests and handling responses to and from the Edge APIs.
 */
interface EdgeSdk {
    /**
     * Executes a request to the Edge APIs.
     * @param[sdkRequest] A request specifying what kind of data is being requested and optional middleware.
     * @return A [Result] wrapping the [SdkResponse].
     */
    suspend fun executeRequest(sdkRequest: SdkRequest): Result<SdkResponse>

    /**
     * The [MiddlewareFactory] instance that is used to provide the default request preparers and
     * response handlers.
     */
    val middlewareFactory: MiddlewareFactory

    /**
     * Supplies the endpoints used for Edge requests.
     */
    val endpointProvider: EndpointProvider
}
