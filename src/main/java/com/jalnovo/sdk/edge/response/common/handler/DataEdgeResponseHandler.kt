/*
 * For internal responses, returns a copy whose responseData is the raw body's source, or null when
 * there is no body, so the body can be read. Other responses fail with a plain Throwable.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.edge.response.DefaultInternalSdkResponse
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse

class DataEdgeResponseHandler : ResponseHandler {
    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        return if (response is InternalSdkResponse) {
            Result.success(
                (response as DefaultInternalSdkResponse).copy(
                    responseData = response.rawResponse.body?.source()
                )
            )
        } else Result.failure(Throwable())
    }
}
