package com.jalnovo.sdk.edge.request

/**
 * Before a request is executed, [RequestPreparer] instances will
 * be executed first to prepare the request for sending.
 */
interface RequestPreparer {

    /**
     * Prepare the given [sdkRequest] for sending.
     */
    suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest>
}
