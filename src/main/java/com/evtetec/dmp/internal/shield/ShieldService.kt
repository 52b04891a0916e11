/*
 * Sends a POST for a media payload through the edge SDK and returns the response body as UTF-8
 * text. The SDK's default request preparers and response handlers handle request preparation and
 * response handling.
 */
package com.evtetec.dmp.internal.shield

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.StringRequestBody

class ShieldService(
    private val edgeSdk: EdgeSdk
) {

    /**
     * Assigned before the request runs, so it holds the request even when execution fails; it can
     * be read from outside but only changes here.
     */
    var lastRequestedSdkRequest: SdkRequest? = null
        private set

    suspend fun mediaPayload(
        url: String?,
        playbackSessionId: String?
    ): String? {

        val headers = DefaultEdgeHeaders().apply {
            add("Authorization", "{accessToken}")
        }

        val endpoint = Endpoint(
            url = url.orEmpty(),
            method = HttpMethod.POST,
            headers = headers,
            completionTimeout = 15
        )

        // playbackSessionId is passed on unchanged, including when it is null.
        val queryParams = listOf(
            QueryParam("pbo", "true"),
            QueryParam("playbackSessionId", playbackSessionId)
        )

        val requestPreparers = edgeSdk.middlewareFactory.defaultRequestPreparers()
        val responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers()

        val requestBody = StringRequestBody(
            contentType = "application/json",
            stringContent = ""
        )

        val edgeSdkRequest = SdkRequest(
            endpoint = endpoint,
            queryParams = queryParams,
            requestPreparers = requestPreparers,
            responseHandlers = responseHandlers,
            body = requestBody
        )

        // Recording happens before execution so a failed or throwing call still leaves the
        // attempted request visible.
        lastRequestedSdkRequest = edgeSdkRequest

        // getOrThrow turns a failed SDK result into an exception for the caller, and a response
        // with no data gives null.
        return edgeSdk.executeRequest(edgeSdkRequest).getOrThrow().responseData?.readUtf8()
    }

}
