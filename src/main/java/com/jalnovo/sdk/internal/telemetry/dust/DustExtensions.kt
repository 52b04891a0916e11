/*
 * Wraps an Rx Completable, an Rx Single or a suspend block so that each run of the work is
 * bracketed by telemetry on a ServiceTransaction. At the start, the transaction's edge log is
 * initialised and an INFO entry carrying data is logged. On failure, the edge log records the
 * error, an ERROR entry holds both data and the throwable, and the throwable goes to
 * ErrorDispatcher. The edge event is then logged whatever the outcome. The Rx variants do this per
 * subscription; the suspend variants do it per call, one rethrowing and one returning Result.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.error.ErrorDispatcher
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceException
import io.reactivex.Completable
import io.reactivex.Single

internal fun Completable.withDust(
    transaction: ServiceTransaction,
    event: String,
    throwable: Throwable? = null,
    data: Any? = null,
): Completable {
    // Logging sits in doOnSubscribe, so nothing is recorded until subscription, and subscribing
    // twice to the same Completable logs a second start.
    return doOnSubscribe {
        transaction.edgeLogTransaction.init(event, throwable)
        transaction.logDust(event, "urn:fentatia:dust:bamsdk:event:sdk", data, LogLevel.INFO)
    }.doOnError {
        // The safe cast passes null for any throwable that is not a ServiceException, but the
        // ERROR entry and the dispatch below still get the original throwable.
        transaction.edgeLogTransaction.error(it as? ServiceException)
        transaction.logDust(event, "urn:fentatia:dust:bamsdk:error:sdk", mapOf("eventData" to data, "error" to it), LogLevel.ERROR)
        ErrorDispatcher.dispatchError(it)
    }.doFinally {
        // doFinally runs after completion, after error and after disposal, so the edge event is
        // logged even when the subscriber cancels.
        transaction.edgeLogTransaction.logEdgeEvent()
    }
}

internal fun <T> Single<T>.withDust(
    transaction: ServiceTransaction,
    event: String,
    throwable: Throwable? = null,
    data: Any? = null,
): Single<T> {
    // Same steps as the Completable variant; the success value passes through unchanged.
    return doOnSubscribe {
        transaction.edgeLogTransaction.init(event, throwable)
        transaction.logDust(event, "urn:fentatia:dust:bamsdk:event:sdk", data, LogLevel.INFO)
    }.doOnError {
        transaction.edgeLogTransaction.error(it as? ServiceException)
        transaction.logDust(event, "urn:fentatia:dust:bamsdk:error:sdk", mapOf("eventData" to data, "error" to it), LogLevel.ERROR)
        ErrorDispatcher.dispatchError(it)
    }.doFinally {
        transaction.edgeLogTransaction.logEdgeEvent()
    }
}

internal suspend fun <T> withDustSuspendRawValue(
    transaction: ServiceTransaction,
    event: String,
    throwable: Throwable? = null,
    data: Any? = null,
    block: suspend () -> T
): T {
    transaction.edgeLogTransaction.init(event, throwable)
    transaction.logDust(event, "urn:fentatia:dust:bamsdk:event:sdk", data, LogLevel.INFO)
    // Start logging above happens before block runs, so a throw from init or logDust skips the
    // catch and finally below.
    return try {
        block()
    } catch (t: Throwable) {
        transaction.edgeLogTransaction.error(t as? ServiceException)
        transaction.logDust(event, "urn:fentatia:dust:bamsdk:error:sdk", mapOf("eventData" to data, "error" to t), LogLevel.ERROR)
        ErrorDispatcher.dispatchError(t)
        // Rethrowing after logging gives the caller the same exception the block raised.
        throw t
    } finally {
        // Runs on both success and failure, after the catch has logged and dispatched.
        transaction.edgeLogTransaction.logEdgeEvent()
    }
}

internal suspend fun <T> withDustSuspendResult(
    transaction: ServiceTransaction,
    event: String,
    throwable: Throwable? = null,
    data: Any? = null,
    block: suspend () -> T
): Result<T> {
    transaction.edgeLogTransaction.init(event, throwable)
    transaction.logDust(event, "urn:fentatia:dust:bamsdk:event:sdk", data, LogLevel.INFO)
    return try {
        // A thrown exception never reaches the caller here; it is logged, dispatched and then
        // wrapped by the failure branch.
        Result.success(block())
    } catch (t: Throwable) {
        transaction.edgeLogTransaction.error(t as? ServiceException)
        transaction.logDust(event, "urn:fentatia:dust:bamsdk:error:sdk", mapOf("eventData" to data, "error" to t), LogLevel.ERROR)
        ErrorDispatcher.dispatchError(t)
        Result.failure(t)
    } finally {
        transaction.edgeLogTransaction.logEdgeEvent()
    }
}
