/*
 * Sends SDK requests over OkHttp and wraps each reply as an internal response, reporting errors as
 * a failed Result. fetchRequest rejects unfilled {templates}, builds the URL, method and body,
 * then picks a client whose call timeout matches the request. The call is enqueued and the
 * coroutine suspends until RequestCallback resumes it. Meanwhile the request's serviceObservation
 * collects start and end times, call and response details, and the measured duration.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.IHttpRequestBody
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.internal.CallObservation
import com.jalnovo.sdk.edge.request.internal.ResponseObservation
import com.jalnovo.sdk.internal.edge.response.DefaultInternalSdkResponse
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Instrumented
class DefaultEdgeClient(private val okHttpClient: OkHttpClient) : EdgeClient {

    /**
     * Greedy match from any opening brace to a later closing one, so "/users/{id}" or "Bearer
     * {token}" count as unreplaced templates.
     */
    private val templateRegex = "\\{.*}".toRegex()

    // Store the last used timeout value and the client built for it.
    @Volatile
    private var cachedClient: OkHttpClient = okHttpClient

    /**
     * Seconds, truncated: a base client with a 30000 ms call timeout starts this at 30, so
     * requests asking for 30 reuse the base client unchanged.
     */
    @Volatile
    private var cachedTimeoutSeconds: Long = okHttpClient.callTimeoutMillis / 1000L

    // Lock to ensure only one thread rebuilds the client at a time.
    private val lock = Any()

    private fun handleOkHttpResponse(
        sdkRequest: SdkRequest,
        response: Response
    ): InternalSdkResponse {
        // Duration comes from OkHttp's own send and receive timestamps, not from the start and end
        // times the callback records.
        sdkRequest.serviceObservation.requestDuration = response.receivedResponseAtMillis - response.sentRequestAtMillis
        return DefaultInternalSdkResponse(
            sdkRequest,
            response,
            response.headers.toEdgeHeaders(),
            response.code,
            sdkRequest.serviceObservation
        )
    }

    /**
     * Calls add once per name/value pair, so repeated header names are each passed on.
     */
    private fun Headers.toEdgeHeaders(): IHeaders {
        return DefaultEdgeHeaders().apply {
            this@toEdgeHeaders.forEach {
                add(it.first, it.second)
            }
        }
    }

    /**
     * Unhandled body types and null content both give null, meaning no body.
     */
    private fun IHttpRequestBody.toOkHttpBody(): RequestBody? {
        return when (this) {
            is StringRequestBody -> {
                val stringContent = this.stringContent ?: return null
                val byteArray = stringContent.toByteArray()
                // A content type OkHttp can't parse yields a body with no media type instead of
                // failing the request.
                val mediaType = try {
                    contentType?.toMediaTypeOrNull()
                } catch (e: IllegalArgumentException) {
                    null
                }
                byteArray.toRequestBody(mediaType, 0, byteArray.size)
            }

            is BinaryRequestBody -> {
                val binaryContent = this.binaryContent ?: return null
                val mediaType = try {
                    contentType?.toMediaTypeOrNull()
                } catch (e: IllegalArgumentException) {
                    null
                }
                binaryContent.toRequestBody(mediaType, 0, binaryContent.size)
            }

            else -> null
        }
    }

    override suspend fun fetchRequest(sdkRequest: SdkRequest): Result<InternalSdkResponse> = try {
        // Checked before any network work so an unfilled placeholder fails fast as an
        // IllegalStateException, caught below as a failure Result.
        if (templateRegex.containsMatchIn(sdkRequest.url)) {
            error("Unresolved template found in url: ${sdkRequest.url}")
        }

        val url = sdkRequest.queryParams
            .getHttpUrlBuilder(sdkRequest.url)
            .build()

        // Starts with empty headers and GET; the method switch below sets the real method and
        // body.
        val requestBuilder = Request.Builder()
            .url(url)
            .headers(Headers.Builder().build())
            .method("GET", null)
        // Header values get the same template check; addHeader keeps duplicates rather than
        // replacing.
        sdkRequest.headers.forEach { (key, value) ->
            if (templateRegex.containsMatchIn(value)) {
                error("Template for header \"$key\" has not been replaced: $value.")
            }
            requestBuilder.addHeader(key, value)
        }

        when (sdkRequest.method) {
            HttpMethod.GET, HttpMethod.HEAD -> {
                requestBuilder.method(sdkRequest.method.name, null)
            }

            HttpMethod.DELETE, HttpMethod.POST, HttpMethod.PUT, HttpMethod.PATCH -> {
                // OkHttp rejects a null body for POST, PUT and PATCH, so those fail here if the
                // body is missing; DELETE accepts none.
                requestBuilder.method(sdkRequest.method.name, sdkRequest.body?.toOkHttpBody())
            }
        }

        val desiredTimeout = sdkRequest.completionTimeout.toLong()

        // Get an updated client. Synchronize so that only one thread rebuilds if needed.
        val updatedClient: OkHttpClient = synchronized(lock) {
            // Only the latest timeout is cached: asking for 30 then 60 builds a new client from
            // the base one, and a later 30 rebuilds again.
            if (cachedTimeoutSeconds == desiredTimeout) {
                cachedClient
            } else {
                val builder = okHttpClient.newBuilder()
                builder.callTimeout(desiredTimeout, TimeUnit.SECONDS)
                val newClient = builder.build()
                cachedClient = newClient
                cachedTimeoutSeconds = desiredTimeout
                newClient
            }
        }

        val request = OkHttp3Instrumentation.build(requestBuilder)

        val call = OkHttp3Instrumentation.newCall(updatedClient, request)

        // Suspends until RequestCallback resumes with the Response or an IOException; cancelling
        // the coroutine cancels the OkHttp call.
        suspendCancellableCoroutine<Response> { continuation ->
            sdkRequest.serviceObservation.requestStartTime = System.currentTimeMillis()
            call.enqueue(RequestCallback(sdkRequest, continuation))
            continuation.invokeOnCancellation { call.cancel() }
        }
            .let {
                Result.success(handleOkHttpResponse(sdkRequest, it))
            }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Runs on OkHttp's callback thread, recording end time and call details into the request's
     * serviceObservation before resuming the waiting coroutine.
     */
    class RequestCallback(
        private val sdkRequest: SdkRequest,
        private val cancellableContinuation: CancellableContinuation<Response>,
    ) : Callback {

        /**
         * Request id falls back to "unknown" when the x-request-id header is absent.
         */
        private fun Call.toObservation() = CallObservation(
            request().url.host,
            request().url.encodedPath,
            request().method,
            this.request().headers["x-request-id"] ?: "unknown",
        )

        /**
         * associate keeps the last value for a repeated header name.
         */
        private fun Response.toObservation() = ResponseObservation(
            code = code,
            headers = headers.associate { Pair(it.first, it.second) },
            receivedResponseAtMillis = receivedResponseAtMillis,
            sentRequestAtMillis = sentRequestAtMillis,
        )

        /**
         * Failures leave responseObservation unset; only the call details and end time are
         * recorded.
         */
        override fun onFailure(call: Call, e: IOException) {
            sdkRequest.serviceObservation.requestEndTime = System.currentTimeMillis()
            sdkRequest.serviceObservation.callObservation = call.toObservation()
            cancellableContinuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            sdkRequest.serviceObservation.requestEndTime = System.currentTimeMillis()
            sdkRequest.serviceObservation.callObservation = call.toObservation()
            sdkRequest.serviceObservation.responseObservation = response.toObservation()

            cancellableContinuation.resume(response)
        }
    }
}
