/*
 * Builds the preparers and response handlers that wrap a request. The token provider goes into the
 * authorization preparer and the token handlers, and the optional common-headers provider goes
 * into the header preparer. Every method constructs new instances on each call, so no list is
 * shared between requests, although all of them reach the same providers. The order of each list
 * is fixed here.
 */
package com.jalnovo.sdk.edge.request.common

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.common.preparer.AuthorizationHeaderPreparer
import com.jalnovo.sdk.edge.request.common.preparer.CommonHeaderPreparer
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.common.handler.CommonErrorsHandler
import com.jalnovo.sdk.edge.response.common.handler.DataEdgeResponseHandler
import com.jalnovo.sdk.edge.response.common.handler.RefreshAccessTokenHandler
import com.jalnovo.sdk.edge.response.common.handler.RetryUnauthorizedTokenHandler
import com.jalnovo.sdk.edge.response.common.handler.WafErrorHandler
import com.jalnovo.sdk.edge.response.internal.handler.InternalCommonErrorsHandler
import com.jalnovo.sdk.edge.response.internal.handler.ServiceErrorsHandler
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider

/**
 * commonHeadersProvider defaults to null and is handed to CommonHeaderPreparer unchanged.
 */
class MiddlewareFactory(
    private val tokenProvider: ITokenProvider,
    private val commonHeadersProvider: ICommonHeadersProvider? = null,
    private val defaultUuidGenerator: IUuidGenerator = DefaultUuidGenerator()
) {

    fun refreshAccessTokenHandler(): RefreshAccessTokenHandler {
        return RefreshAccessTokenHandler(tokenProvider)
    }

    fun retryUnauthorizedTokenHandler(): RetryUnauthorizedTokenHandler {
        return RetryUnauthorizedTokenHandler(tokenProvider)
    }

    fun wafErrorHandler(): WafErrorHandler {
        return WafErrorHandler()
    }

    /**
     * The authorization preparer comes before the common-header preparer in the returned list.
     */
    fun defaultRequestPreparers(): List<RequestPreparer> {
        return listOf(
            AuthorizationHeaderPreparer(tokenProvider),
            CommonHeaderPreparer(commonHeadersProvider)
        )
    }

    /**
     * Starts with the unauthorized-retry handler and ends with the token-refresh handler, with the
     * WAF, common-error and data handlers between them.
     */
    fun defaultResponseHandlers(): List<ResponseHandler> {
        return listOf(
            RetryUnauthorizedTokenHandler(tokenProvider),
            WafErrorHandler(),
            CommonErrorsHandler(),
            DataEdgeResponseHandler(),
            RefreshAccessTokenHandler(tokenProvider)
        )
    }

    /**
     * Same order as defaultResponseHandlers, except that the common-error step is replaced by the
     * internal common-error handler followed by the service-error handler.
     */
    fun defaultResponseAndServiceErrorsHandlers(): List<ResponseHandler> {
        return listOf(
            RetryUnauthorizedTokenHandler(tokenProvider),
            WafErrorHandler(),
            InternalCommonErrorsHandler(),
            ServiceErrorsHandler(),
            DataEdgeResponseHandler(),
            RefreshAccessTokenHandler(tokenProvider)
        )
    }
}
