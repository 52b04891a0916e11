/*
 * Contract for executing an SdkRequest asynchronously, returning the outcome wrapped in a Result.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse

interface EdgeClient {

    suspend fun fetchRequest(sdkRequest: SdkRequest): Result<InternalSdkResponse>
}
