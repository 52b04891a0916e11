package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest

/**
 * Pre processes the request with the correct user agent headers before passing it to networking.
 */
class InternalUserAgentPreparer(
    private val internalUserAgent: String? = null
) : RequestPreparer {

    private companion object {
        const val HEADER_NAME = "X-Internal-User-Agent"
        const val HEADER_VALUE = "BAMSDK"
    }

    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        with(sdkRequest.headers) {
            // A null user agent falls back to the default value.
            val headerValue = internalUserAgent ?: HEADER_VALUE
            // Adds the header to the request's own headers, mutating it, and always succeeds.
            add(HEADER_NAME, headerValue)
        }
        return Result.success(sdkRequest)
    }
}
