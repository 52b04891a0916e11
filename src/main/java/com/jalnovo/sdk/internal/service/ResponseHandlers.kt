/*
 * Turns Links into OkHttp requests, runs them synchronously and maps failed responses to
 * ServiceException. The string-body asBlockingRequest picks a media type and delegates to the
 * RequestBody overload, which builds the URL, headers and method into an SDKRequest.
 * executeWithDust then calls prepareCall, executes the call, logs diagnostics, transforms the
 * response and, on failure, records the reasons on the ServiceTransaction. In every case it
 * appends the request id to the edge log. exceptionHandler classifies error responses with the
 * is-helpers and deserializeError.
 */
package com.jalnovo.sdk.internal.service

import com.jalvivik.core.networking.InvalidLinkException
import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.jalnovo.sdk.service.ServiceException
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Any throw from dust logging, diagnostics or the transformer is wrapped as ErrorServiceResponse
 * and rethrown in the second block, so it takes the same error path as a failed response.
 */
internal inline fun <reified OUT> SDKRequest<out OUT>.executeWithDust(
    serviceTransaction: ServiceTransaction,
    event: String,
    dustData: Map<String, Any?>? = null
): OUT {
    val call = prepareCall()
    // Executed outside both try blocks, so an exception here skips the error recording and the
    // request id append below.
    val response: Response = call.execute()
    val result = try {
        logDustEvent(serviceTransaction, event, response, dustData)
        attachDiagnostics(
            serviceTransaction.edgeLogTransaction,
            call,
            response,
            serviceTransaction.edgeLogTransaction.startTime
        )
        transformer.transform(response)
    } catch (throwable: Throwable) {
        ErrorServiceResponse(throwable)
    }
    try {
        // A result that is neither success nor error, such as the one from
        // blockingNoOpResponseTransformer, becomes an InvalidStateException.
        val value: Any? = when (result) {
            is SuccessfulServiceResponse -> {
                result.item
            }
            is ErrorServiceResponse -> {
                throw result.throwable
            }
            else -> throw InvalidStateException(serviceTransaction.id)
        }
        // OUT is reified, so the cast is checked and a type mismatch throws into the catch below.
        return value as OUT
    } catch (throwable: Throwable) {
        serviceTransaction.addReasonsFromError(call.getRequestId(), throwable)
        updateObjectsOnError(serviceTransaction, event, throwable, dustData)
        // The original throwable is rethrown after it is recorded, so callers still see it.
        throw throwable
    } finally {
        // Runs after success and after failure alike.
        serviceTransaction.edgeLogTransaction.appendRequest(call.getRequestId())
    }
}

@PublishedApi
internal fun <OUT> SDKRequest<out OUT>.prepareCall(): Call {
    // newBuilder derives a client from the base one, so per-request timeouts and listeners leave
    // the shared client unchanged.
    val callBuilder: OkHttpClient.Builder = client.newBuilder()
    // A value of zero or less keeps the base client's timeout; the same holds for the three checks
    // below.
    if (timeout > 0) {
        callBuilder.callTimeout(timeout, timeoutUnit)
    }
    if (writeTimeout > 0) {
        callBuilder.writeTimeout(writeTimeout, timeoutUnit)
    }
    if (readTimeout > 0) {
        callBuilder.readTimeout(readTimeout, timeoutUnit)
    }
    if (connectTimeout > 0) {
        callBuilder.connectTimeout(connectTimeout, timeoutUnit)
    }
    eventListener?.let { callBuilder.eventListener(it) }
    val client = callBuilder.build()
    // Requires the request builder to be set.
    return client.newCall(builder!!.build())
}

internal inline fun <reified OUT> Link.asBlockingRequest(
    client: OkHttpClient,
    transformer: BlockingResponseTransformer<out OUT> = blockingNoOpResponseTransformer(),
    body: String?,
    eventListener: EventListener? = null
): SDKRequest<OUT> {
    // Looks up the exact key "Content-Type" and falls back to JSON.
    val contentType: String = this.headers["Content-Type"] ?: "application/json"

    return if (body != null) {
        // A content type that cannot be parsed yields a null media type, so the body carries no
        // type of its own.
        val mediaType: MediaType? = try {
            contentType.toMediaType()

        } catch (ex: IllegalArgumentException) {
            null
        }

        val requestBody: RequestBody = body.toByteArray().toRequestBody(mediaType)
        asBlockingRequest(client, transformer, requestBody, eventListener)
    } else {
        // A null body becomes an empty body; GET and HEAD ignore it further down.
        val requestBody = ByteArray(0).toRequestBody(null)
        asBlockingRequest(client, transformer, requestBody, eventListener)
    }
}

internal fun <OUT> Link.asBlockingRequest(
    client: OkHttpClient,
    transformer: BlockingResponseTransformer<out OUT>,
    requestBody: RequestBody,
    eventListener: EventListener?
): SDKRequest<OUT> {
    verify()
    // An href that does not parse as an HTTP URL raises InvalidLinkException.
    val url = href.toHttpUrlOrNull()
        ?: throw InvalidLinkException(IllegalArgumentException("Unable to parse URL"))
    val urlBuilder = url.newBuilder()
    for ((key, value) in queryParams) {
        urlBuilder.addQueryParameter(key, value)
    }
    val requestBuilder = Request.Builder()
    requestBuilder.url(urlBuilder.build())
    requestBuilder.headers(headers.toHeaders())
    // Upper-casing with Locale.ROOT accepts "post" or "Post". Any other method is left unset,
    // which OkHttp treats as GET.
    when (method.uppercase(Locale.ROOT)) {
        "GET" -> requestBuilder.method("GET", null)
        "PUT" -> requestBuilder.method("PUT", requestBody)
        "HEAD" -> requestBuilder.method("HEAD", null)
        "POST" -> requestBuilder.method("POST", requestBody)
        "PATCH" -> requestBuilder.method("PATCH", requestBody)
        "DELETE" -> requestBuilder.method("DELETE", requestBody)
    }
    // The Link's timeout values are taken as seconds.
    return SDKRequest(
        client,
        requestBuilder,
        transformer,
        timeout,
        readTimeout,
        writeTimeout,
        connectTimeout,
        TimeUnit.SECONDS,
        eventListener
    )
}

/**
 * Its response is neither successful nor an error, so executeWithDust turns it into
 * InvalidStateException.
 */
internal inline fun <reified OUT> blockingNoOpResponseTransformer(): BlockingResponseTransformer<OUT> =
    object : BlockingResponseTransformer<OUT>() {
        override fun transform(response: Response): ServiceResponse<OUT> =
            object : ServiceResponse<OUT> {
            }
    }

internal fun noOpResponseHandler(
    transaction: ServiceTransaction
): ResponseHandler<Unit> {
    return object : ResponseHandler<Unit> {
        override fun canHandle(response: Response): Boolean = response.isSuccessful
        /**
         * Throws only for non-successful responses, which canHandle already rejects.
         */
        override fun handle(response: Response) {
            if (!response.isSuccessful) {
                throw InvalidStateException(transaction.id)
            }
        }
    }
}

internal fun isWafBlockedIpResponse(response: Response): Boolean {
    // Matches a 403 whose content-type header is exactly "text/html" and has no X-Request-ID
    // header. A value such as "text/html; charset=utf-8" does not match.
    return response.code == 403 && response.header("content-type")?.equals("text/html") == true && response.header(
        "X-Request-ID"
    ) == null
}


internal fun isTemporarilyThrottledResponse(response: Response, errorResponse: ServiceErrorsResponse?): Boolean {
    // Needs a 429 and at least one error with code "throttled"; an unparsed body gives false.
    return response.code == 429 && (errorResponse?.errors?.any { it.code == "throttled" } == true)
}

internal fun isEdgeBlockedIpResponse(response: Response, errorResponse: ServiceErrorsResponse?): Boolean {
    return response.code == 403 && errorResponse?.errors?.any { "forbidden" == it.code } == true
}

internal fun isServiceCapacityErrorResponse(response: Response): Boolean {
    // Needs a 503 and the header value to equal "capacity.rejected" exactly.
    return response.code == 503 && response.header("x-dss-edge")?.equals("capacity.rejected") == true
}

@Throws(IOException::class)
internal fun deserializeError(converter: Converter, response: Response?): ServiceErrorsResponse? {
    // Peeks at most 1024 bytes without consuming the body, only to detect an empty body; the
    // converter reads the full source.
    val errorBody = response?.peekBody(1024)?.string()
    // A null response, a blank body or any deserialization failure all produce null.
    return runCatching {
        response?.body?.let { body ->
            // An empty error body cannot be deserialized
            if (errorBody.isNullOrBlank()) {
                throw IllegalStateException()
            }
            converter.deserialize<ServiceErrorsResponse>(
                body.source(),
                ServiceErrorsResponse::class.java
            )
        }
    }.getOrNull()
}

internal fun exceptionHandler(
    transaction: ServiceTransaction
): ResponseHandler<Throwable> {
    return object : ResponseHandler<Throwable> {
        override fun canHandle(response: Response): Boolean = true
        override fun handle(response: Response): Throwable {
            // Peeks up to 524288 bytes so the raw text stays available after deserializeError
            // consumes the body source.
            val body = response.peekBody(524288)
            val errorsResponse = deserializeError(transaction.identityConverter, response)
            // Null when no error list was parsed, true for an empty list, false when at least one
            // error is present.
            val unknownError = errorsResponse?.errors?.isEmpty()
            // Checks run in order, so a 403 that matches the HTML rule is reported as
            // "request.blocked" even if its body holds a "forbidden" error.
            return when {
                isWafBlockedIpResponse(response) -> {
                    ServiceException.create(
                        response.code,
                        transaction.id,
                        listOf(
                            ServiceError(
                                code = "request.blocked",
                            )
                        )
                    )
                }
                isEdgeBlockedIpResponse(response, errorsResponse) -> {
                    ServiceException.create(
                        response.code,
                        transaction.id,
                        listOf(
                            ServiceError(
                                code = "forbidden",
                            )
                        )
                    )
                }
                isTemporarilyThrottledResponse(response, errorsResponse) -> {
                    // A missing header gives a null duration.
                    val rateDurationHeader = response.header("X-Rate-Limit-Duration")
                    ServiceException.create(
                        response.code,
                        transaction.id,
                        listOf(
                            ThrottleTimeoutError(
                                "throttled",
                                null,
                                rateDurationHeader?.toInt()
                            )
                        )
                    )
                }
                isServiceCapacityErrorResponse(response) -> {
                    ServiceException.create(
                        response.code,
                        transaction.id,
                        listOf(
                            ServiceCapacityError()
                        )
                    )
                }
                // The body could not be parsed or had no error list, so the raw peeked text is
                // reported under "unknown-error".
                unknownError == null -> {
                    ServiceException.create(
                        response.code,
                        transaction.id,
                        listOf(ServiceError("unknown-error", body.string()))
                    )
                }
                unknownError -> {
                    ServiceException.create(
                        response.code,
                        transaction.id,
                        listOf(ServiceError("error", body.string()))
                    )
                }
                else -> {
                    // Reached only when the parsed error list is non-null and not empty.
                    ServiceException.create(
                        response.code,
                        transaction.id,
                        errorsResponse!!.errors!!
                    )
                }
            }
        }
    }
}
