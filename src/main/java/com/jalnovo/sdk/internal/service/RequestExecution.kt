package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.Request
import com.jalvivik.core.networking.Response
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalvivik.core.networking.toCall
import com.jalnovo.sdk.service.NetworkConnectionException
import io.reactivex.Single
import java.io.IOException

/**
 * Runs the request on the calling thread and returns what its transformer makes of the response;
 * a failure to reach the service goes to the transformer's failure handler. The call is recorded
 * on the transaction's edge log and [dustEvent], when one is named, is logged, as succeeded or
 * failed with the exception, which is rethrown.
 */
internal fun <OUT, EXTRA> Request<OUT, EXTRA>.executeBlocking(
    transaction: ServiceTransaction,
    dustEvent: String?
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
        dustEvent?.let { transaction.logDust(it, "urn:fentatia:dust:bamsdk:event:sdk", null, LogLevel.INFO) }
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
 * The request as a Single that runs it with [executeBlocking] when subscribed.
 */
internal fun <OUT : Any, EXTRA> Request<OUT, EXTRA>.toSingle(
    transaction: ServiceTransaction,
    dustEvent: String? = null
): Single<OUT> = Single.fromCallable { executeBlocking(transaction, dustEvent) }

/**
 * Gives a response to the first of [handlers] that can handle it. A response that none of them
 * handles is thrown as the service's exception, with the server's payload attached; a failure to
 * reach the service is thrown as a [NetworkConnectionException].
 */
internal fun <OUT> responseTransformer(
    transaction: ServiceTransaction,
    vararg handlers: ResponseHandler<OUT>
): DefaultResponseTransformer<OUT> =
    DefaultResponseTransformer(
        { response ->
            handlers.firstOrNull { it.canHandle(response) }?.let { Response(response, it.handle(response)) }
                ?: throw serviceFailure(transaction, response)
        },
        { throwable, _ -> throw NetworkConnectionException(transaction.id, cause = throwable) }
    )

/**
 * As [responseTransformer], but a response that none of [handlers] handles is thrown as a
 * [ResponseCodeException] that keeps its HTTP status code.
 */
internal fun <OUT> responseTransformerWithErrorCode(
    transaction: ServiceTransaction,
    vararg handlers: ResponseHandler<OUT>
): DefaultResponseTransformer<OUT> =
    DefaultResponseTransformer(
        { response ->
            handlers.firstOrNull { it.canHandle(response) }?.let { Response(response, it.handle(response)) }
                ?: throw ResponseCodeException(response.code, serviceFailure(transaction, response))
        },
        { throwable, _ -> throw NetworkConnectionException(transaction.id, cause = throwable) }
    )

private fun serviceFailure(transaction: ServiceTransaction, response: okhttp3.Response): Throwable =
    exceptionHandler(transaction).handle(response).apply {
        addSuppressed(DustServerPlayloadException(response.serverPayload()))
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
