/*
 * Forwards requests to the edge SDK held by an injected container, first appending an internal
 * user-agent preparer. Each execute copies the request with the longer preparer list, leaving the
 * caller's list as it was; the second form runs through executeWithAsh with a transaction and
 * event name.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import javax.inject.Inject

class DefaultEdgeRequestExecutor @Inject constructor(
    private val edgeSdkContainer: EdgeSdkContainer
) : EdgeRequestExecutor {

    /**
     * Lazy, so the container is read only on first use and the result is kept.
     */
    private val edgeSdk by lazy { edgeSdkContainer.edgeSdk }
    private val internalUserAgentPreparer = InternalUserAgentPreparer()

    /**
     * Read through to the SDK on each access.
     */
    override val middlewareFactory: MiddlewareFactory
        get() = edgeSdk.middlewareFactory

    override val endpointProvider: EndpointProvider
        get() = edgeSdk.endpointProvider

    override suspend fun <T> execute(request: SdkRequest, responseHandler: (SdkResponse) -> T): T {
        return request.copy(
            requestPreparers = request.requestPreparers + internalUserAgentPreparer
        ).let {
            edgeSdk.execute(it, responseHandler)
        }
    }

    override suspend fun <T> execute(
        transaction: ServiceTransaction,
        request: SdkRequest,
        dustEvent: String,
        responseHandler: (SdkResponse) -> T
    ): T {
        return request.copy(
            requestPreparers = request.requestPreparers + internalUserAgentPreparer
        ).let {
            edgeSdk.executeWithAsh(
                transaction,
                it,
                dustEvent,
                true,
                responseHandler
            )
        }
    }
}
