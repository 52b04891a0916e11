package com.jalnovo.sdk.edge.response

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.ServiceObservation

import okio.BufferedSource

/**
 * responseData is an okio source, so it can be read only once unless peeked or replaced; it is null
 * when no body source was provided. rawResponse is the transport's own response.
 */
interface SdkResponse {
    val sdkRequest: SdkRequest
    val rawResponse: Any
    val responseData: BufferedSource?
    val headers: IHeaders
    val status: Int
    val serviceObservation: ServiceObservation
}
