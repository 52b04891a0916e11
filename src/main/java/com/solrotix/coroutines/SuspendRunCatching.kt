package com.solrotix.coroutines

import java.util.concurrent.CancellationException

/**
 * Calls the specified suspending function [block] and returns its encapsulated result if invocation was successful,
 * catching and encapsulating any thrown exception as a failure except [CancellationException], which is rethrown.
 */
suspend fun <T> suspendRunCatching(block: suspend () -> T): Result<T> {
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        // Rethrown so coroutine cancellation still propagates; wrapping it in a failure would let
        // a cancelled caller keep running as if the block had merely failed.
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}

/**
 * Returns true if the low three bits of [value] are 4, or 3 when [allowThree] is set.
 */
fun matchesLowBits(value: Int, allowThree: Boolean): Boolean {
    // Masking with 7 keeps the low three bits; for example 12 gives 4 and 11 gives 3.
    val lowBits = value and 7
    return lowBits == 4 || allowThree && lowBits == 3
}
