package com.evtetec.dmp.internal.utils

import android.os.Looper
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun <T : Any> Single<T>.awaitResult(): Result<T> =
    runCancellableCatching { await() }

/** Compute and return a value on the main thread */
@Throws(InterruptedException::class)
internal fun <T> computeOnMain(block: () -> T): T =
    when (Looper.myLooper() == Looper.getMainLooper()) {
        true -> block()
        // Blocks the calling thread until the main thread finishes the block.
        false -> runBlocking { withContext(Dispatchers.Main) { block() } }
    }

internal suspend fun <R> runCancellableCatching(block: suspend () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: TimeoutCancellationException) {
        /* A timeout is reported as a failed result instead of cancelling the caller */
        Result.failure(e)
    } catch (e: CancellationException) {
        // Ordinary cancellation is rethrown so the caller's coroutine still stops; catching it
        // here would hide cancellation as a failed result.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
