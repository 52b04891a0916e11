/*
 * Substitutes the configured key for {apiKey} in the Authorization header, matched ignoring case,
 * and always returns success.
 */
package com.jalnovo.sdk.internal.device.requestPreparers

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest

class ApiKeyRequestPreparer(private val apiKey: String): RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        // Only the first match is rewritten; without one the request passes through untouched.
        sdkRequest.headers.find { it.key.equals("Authorization", ignoreCase = true) }?.let {
            sdkRequest.headers.remove(it.key)
            sdkRequest.headers.add("Authorization", it.value.replace("{apiKey}", apiKey))
        }

        return Result.success(sdkRequest)
    }
}
