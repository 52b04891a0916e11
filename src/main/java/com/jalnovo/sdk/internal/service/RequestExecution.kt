package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.Request
import com.jalvivik.core.networking.toCall
import java.io.IOException

/**
 * Runs the request on the calling thread and returns what its transformer makes of the response;
 * a failure to reach the service goes to the transformer's failure handler. The call is recorded
 * on the transaction's edge log and [dustEvent] is logged, as succeeded or failed with the
 * exception, which is rethrown.
 */
internal fun <OUT, EXTRA> Request<OUT, EXTRA>.executeBlocking(
    transaction: ServiceTransaction,
    dustEvent: String
): OUT {
    val call = toCall()
    try {
        val result = try {
            val response = call.execute()
            attachDiagnostics(transaction.edgeLogTransaction, call, response, transaction.edgeLogTransaction.startTime)
            transformer.onResponse(response).body
        } catch (e: IOException) {
            transformer.onFailure(e, call.request()).body
        }
        transaction.logDust(dustEvent, "urn:fentatia:dust:bamsdk:event:sdk", null, LogLevel.INFO)
        return result
    } catch (throwable: Throwable) {
        transaction.addReasonsFromError(call.getRequestId(), throwable)
        updateObjectsOnError(transaction, dustEvent, throwable, null)
        throw throwable
    } finally {
        // Appended on success and on failure, so every executed call's request id is recorded.
        transaction.edgeLogTransaction.appendRequest(call.getRequestId())
    }
}

/**
 * Up to 512 KB of the response body, read without consuming it, for the telemetry of a failed
 * call; null when the body cannot be read.
 */
internal fun okhttp3.Response.serverPayload(): String? =
    runCatching { peekBody(524288).string() }.getOrNull()

/**
 * Carries the body a service answered a failed call with, added to the call's exception as a
 * suppressed exception so that telemetry reports what the server said.
 */
internal class DustServerPlayloadException(val payload: String?) : Exception(payload)
