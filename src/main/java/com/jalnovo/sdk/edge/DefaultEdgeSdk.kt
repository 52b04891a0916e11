/*
 * Runs an SdkRequest through a pipeline: request preparers rewrite it in order, the edge client
 * fetches it, and response handlers then transform the response in order. The middleware comes
 * from the factory's defaults or from the request itself, depending on useDefaultMiddleware. Any
 * failure ends the pipeline as a failed Result, except a first RetryOnceException, which reruns
 * the whole pipeline once.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.edge.EdgeClient
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider
import com.jalnovo.sdk.internal.edge.RetryOnceException

/**
 * An [EdgeSdk] implementation that relies on the supplied [EdgeClient] to execute
 * [SdkRequest] instances.
 */
class DefaultEdgeSdk(
    private val edgeClient: EdgeClient,
    override val middlewareFactory: MiddlewareFactory,
    private val sdkInstanceId: String,
    override val endpointProvider: EndpointProvider,
    private val commonHeadersProvider: ICommonHeadersProvider?
) : EdgeSdk {

    override suspend fun executeRequest(sdkRequest: SdkRequest): Result<SdkResponse> {
        // Holds the request as rewritten so far, and is not reset on retry, so a second pass
        // prepares the already-prepared request again.
        var newRequest = sdkRequest
        var response: SdkResponse
        var canRetry = true
        while (true) {
            try {
                // Prepare request
                val preparers =
                    if (sdkRequest.useDefaultMiddleware) middlewareFactory.defaultRequestPreparers() else sdkRequest.requestPreparers
                preparers.forEach { preparer ->
                    val prepared = preparer.prepareRequest(newRequest)
                    // A failed preparer aborts the pass, and a failure with no exception becomes
                    // an IllegalStateException naming the preparer's class.
                    if (prepared.isFailure) {
                        throw prepared.exceptionOrNull()
                            ?: IllegalStateException("failure with no exception received from ${preparer::class.qualifiedName}")
                    }
                    newRequest = prepared.getOrDefault(newRequest)
                }

                // Execute the request
                val fetched = edgeClient.fetchRequest(newRequest)
                if (fetched.isFailure) {
                    throw fetched.exceptionOrNull() ?: Throwable("Unknown error")
                }
                response = fetched.getOrThrow()

                // Handle response
                val handlers =
                    if (sdkRequest.useDefaultMiddleware) middlewareFactory.defaultResponseHandlers() else sdkRequest.responseHandlers
                handlers.forEach { handler ->
                    val handled = handler.handleResponse(response)
                    if (handled.isFailure) {
                        throw handled.exceptionOrNull()
                            ?: IllegalStateException("failure with no exception received from ${handler::class.qualifiedName}")
                    }
                    response = handled.getOrDefault(response)
                }

                // Return the result
                return Result.success(response)

            } catch (e: Throwable) {
                // Retry once if necessary, otherwise return the error
                if (e is RetryOnceException && canRetry) {
                    // Only the first RetryOnceException is retried: clearing canRetry makes a
                    // second one, from any stage, return as a failure.
                    canRetry = false
                    continue
                }
                // Every other throwable, including coroutine cancellation, is returned as
                // Result.failure rather than propagated.
                return Result.failure(e)
            }
        }
    }
}
