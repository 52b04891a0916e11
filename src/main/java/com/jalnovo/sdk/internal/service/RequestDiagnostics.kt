package com.jalnovo.sdk.internal.service

import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceRequest
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceResponse as AshServiceResponse
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceTiming
import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.service.ServiceException
import okhttp3.Call
import okhttp3.Response
import org.joda.time.DateTime

/**
 * The id the request of this call was sent with (its X-Request-ID header), or null without one.
 */
internal fun Call.getRequestId(): String? = request().header("X-Request-ID")

/**
 * Logs [event] for a request that got a successful response; a failed one is logged as an error
 * by [updateObjectsOnError] once its exception is known.
 */
internal fun SDKRequest<*>.logDustEvent(
    transaction: ServiceTransaction,
    event: String,
    response: Response,
    dustData: Map<String, Any?>?
) {
    if (response.isSuccessful) {
        transaction.logDust(event, "urn:fentatia:dust:bamsdk:event:sdk", dustData, LogLevel.INFO)
    }
}

/**
 * Records the call as a service interaction of the transaction's edge log: the host, path and
 * method it went to, the response's status, request id, round trip and edge headers, and when it
 * was sent and answered, relative to [startTime].
 */
internal fun attachDiagnostics(
    edgeLogTransaction: EdgeLogTransaction,
    call: Call,
    response: Response,
    startTime: DateTime
) {
    val requestId = call.getRequestId()
    edgeLogTransaction.initializeServiceInteractionBuilder(requestId)
    val builder = edgeLogTransaction.getServiceInteractionBuilder(requestId) ?: return
    val request = call.request()
    builder.request(ServiceRequest(request.url.host, request.url.encodedPath, request.method))
    builder.response(
        AshServiceResponse(
            response.code,
            response.header("X-Request-ID"),
            (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt(),
            response.header("x-fentatia-region"),
            response.header("x-amz-cf-pop"),
            response.header("x-amz-cf-id")
        )
    )
    builder.timing(
        ServiceTiming(
            (response.sentRequestAtMillis - startTime.millis).toInt(),
            (response.receivedResponseAtMillis - startTime.millis).toInt()
        )
    )
}

/**
 * Logs [event], when one is named, as failed with [throwable]; a service exception also marks the
 * transaction's edge log as failed.
 */
internal fun updateObjectsOnError(
    transaction: ServiceTransaction,
    event: String?,
    throwable: Throwable,
    dustData: Map<String, Any?>?
) {
    if (throwable is ServiceException) {
        transaction.edgeLogTransaction.error(throwable)
    }
    if (event != null) transaction.logDust(
        event,
        "urn:fentatia:dust:bamsdk:error:sdk",
        mapOf("eventData" to dustData, "error" to throwable),
        LogLevel.ERROR
    )
}
