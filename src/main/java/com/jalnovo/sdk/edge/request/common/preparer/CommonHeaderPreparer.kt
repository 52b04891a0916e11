package com.jalnovo.sdk.edge.request.common.preparer

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider

/**
 * Adds the common headers (the configuration's headers sent with every request) to the request;
 * without a provider the request is left as it is.
 */
class CommonHeaderPreparer(private val commonHeadersProvider: ICommonHeadersProvider?) : RequestPreparer {

    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        val commonHeaders = commonHeadersProvider?.getCommonHeaders() ?: return Result.success(sdkRequest)
        commonHeaders.forEach { (key, value) -> sdkRequest.headers.add(key, value) }
        return Result.success(sdkRequest)
    }
}
