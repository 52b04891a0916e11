package com.jalnovo.sdk.edge

import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.common.IUuidGenerator
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.internal.edge.DefaultEdgeClient
import com.jalnovo.sdk.internal.edge.DefaultEndpointProvider
import com.jalnovo.sdk.internal.edge.DispatcherProvider
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.squareup.moshi.Moshi
import java.util.UUID
import okhttp3.OkHttpClient

/**
 * A factory implementation for creating an instance of [EdgeSdk].
 * @param[okHttpClient] An optional OkHttpClient instance to be used for
 * making requests to Edge. If no client is provided, one will be created.
 */
class EdgeSdkFactory(private val okHttpClient: OkHttpClient = OkHttpClient()) {

    private val moshi: Moshi = MoshiBuilderFactory.createNewMoshiBuilder().build()
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider.default

    /**
     * Creates an instance of [EdgeSdk] that can be used to retrieve content from
     * the Edge APIs.
     *
     * @param[commonHeadersProvider] An optional [ICommonHeadersProvider] implementation that
     * can provide any headers that are common to all requests made to Edge.
     * @param[endpointProvider] An optional [EndpointProvider] implementation that provides the
     * endpoints used by the SDK.
     * @param[tokenProvider] An optional [ITokenProvider] implementation that allows for custom
     * logic for supplying and refreshing tokens used in request middleware.
     * @param[uuidGenerator] An optional [IUuidGenerator] implementation that provides a unique
     * identifier for this instance of the SDK.
     * @return A fully configured [EdgeSdk] implementation.
     */
    fun createEdgeSdk(
        commonHeadersProvider: ICommonHeadersProvider?,
        endpointProvider: EndpointProvider?,
        tokenProvider: ITokenProvider?,
        uuidGenerator: IUuidGenerator?
    ): EdgeSdk {
        // Every SDK from this factory shares the same OkHttpClient, which is created once per
        // factory when none is given.
        val builtDefaultEdgeClient = DefaultEdgeClient(okHttpClient = okHttpClient)
        val tokenProviderToUse = buildTokenProviderIfNotPresent(tokenProvider)
        val defaultMiddlewareFactory =
            MiddlewareFactory(tokenProviderToUse, commonHeadersProvider)

        // When no uuidGenerator is supplied, the instance id falls back to a random UUID string.
        return DefaultEdgeSdk(
            edgeClient = builtDefaultEdgeClient,
            middlewareFactory = defaultMiddlewareFactory,
            sdkInstanceId = uuidGenerator?.generate() ?: UUID.randomUUID().toString(),
            endpointProvider = buildEndpointProviderIfNotPresent(endpointProvider),
            commonHeadersProvider = commonHeadersProvider,
        )
    }

    /**
     * Builds a [EndpointProvider] to use with the SDK. If a [EndpointProvider] has been
     * passed in as a parameter, then it will be returned, otherwise a simple [EndpointProvider]
     * implementation is built and returned for use with the SDK.
     * @param[endpointProvider] The [EndpointProvider] implementation to return.
     * @return The [EndpointProvider] to use.
     */
    private fun buildEndpointProviderIfNotPresent(endpointProvider: EndpointProvider?): EndpointProvider {
        // A supplied provider is returned unchanged; the default is built only when none is given.
        endpointProvider?.let { return it }

        // The fallback provider's lookup function always throws, so a missing endpoint provider
        // only surfaces when an endpoint is actually requested, not at creation time.
        val newDefaultEndpointProvider = DefaultEndpointProvider(
            dispatcherProvider.ioDispatcher,
            { _: String, _: String ->
                error("Endpoint has been requested when no endpoint provider was supplied via the EdgeSdkFactory")
            }
        )

        return newDefaultEndpointProvider
    }

    /**
     * Builds a [ITokenProvider] to use with the SDK. If a [ITokenProvider] has been
     * passed in as a parameter, then it will be returned, otherwise a simple [ITokenProvider]
     * implementation is built and returned for use with the SDK.
     * @param[tokenProvider] The [ITokenProvider] implementation to return.
     * @return The [ITokenProvider] to use.
     */
    private fun buildTokenProviderIfNotPresent(tokenProvider: ITokenProvider?): ITokenProvider {
        // Like the endpoint fallback, the default token provider builds without error but throws
        // as soon as a token is fetched or refreshed, so requests that use the default middleware
        // need a real provider.
        tokenProvider?.let { return it }

        return DefaultTokenProvider(
            { error("Access token has been requested when no token provider was supplied via the EdgeSdkFactory") },
            { error("Refresh access token has been requested when no token provider was supplied via the EdgeSdkFactory") }
        )
    }

    companion object
}
