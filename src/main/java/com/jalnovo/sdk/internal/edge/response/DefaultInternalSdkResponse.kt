/*
 * Immutable response value that pairs the originating SdkRequest with the OkHttp Response,
 * headers, status and service observation. The response body source is optional and defaults to
 * null.
 */
package com.jalnovo.sdk.internal.edge.response

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.ServiceObservation

import okhttp3.Response

import okio.BufferedSource

internal data class DefaultInternalSdkResponse(
    override val sdkRequest: SdkRequest,
    override val rawResponse: Response,
    override val headers: IHeaders,
    override val status: Int,
    override val serviceObservation: ServiceObservation,
    override val responseData: BufferedSource? = null
) : InternalSdkResponse
