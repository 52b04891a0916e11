package com.evtetec.extension.rx

import io.reactivex.MaybeEmitter

/**
 * "safe" calls on rx primitives (runs isDisposed before invoking the function)
 *  and returns true if the emitter is not disposed
 */

/**
 * emit a value to the maybe if the maybe is not disposed
 * returns true if the maybe was not disposed
 */
fun <T : Any> MaybeEmitter<T>.safeOnSuccess(t: T): Boolean = !isDisposed.also {
    // isDisposed is read once; the returned value negates that same reading, taken before any
    // emission.
    if (!it) onSuccess(t)
}

fun <T> MaybeEmitter<T>.safeOnError(throwable: Throwable): Boolean = !isDisposed.also {
    if (!it) onError(throwable)
}

fun <T> MaybeEmitter<T>.safeOnComplete(): Boolean = !isDisposed.also {
    if (!it) onComplete()
}
