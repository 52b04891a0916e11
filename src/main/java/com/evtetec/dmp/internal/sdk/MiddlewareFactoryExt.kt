/*
 * Builds the request preparer list from a MiddlewareFactory. A non-null override token replaces
 * the factory's authorization header preparers with one that always supplies that fixed token. A
 * null token returns the factory defaults unchanged.
 */
package com.evtetec.dmp.internal.sdk

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.common.preparer.AuthorizationHeaderPreparer

internal fun MiddlewareFactory.requestPreparers(overrideAccessToken: String?): List<RequestPreparer> {
    return when (overrideAccessToken) {
        null -> defaultRequestPreparers()
        else -> {
            // Every AuthorizationHeaderPreparer is dropped, and one override preparer is appended
            // at the end of the list, so the other preparers keep their relative order.
            defaultRequestPreparers()
                .filter { it !is AuthorizationHeaderPreparer } +
                overrideAuthorizationHeaderPreparer(overrideAccessToken)
        }
    }
}

private fun overrideAuthorizationHeaderPreparer(overrideAccessToken: String): RequestPreparer {
    return AuthorizationHeaderPreparer(
        object : ITokenProvider {
            override fun getAccessToken(): String? = overrideAccessToken

            // Refreshing is a no-op, so the same fixed token is returned on every call.
            override fun refreshAccessToken() {}
        },
    )
}
