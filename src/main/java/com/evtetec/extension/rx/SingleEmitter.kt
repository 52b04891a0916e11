package com.evtetec.extension.rx

import io.reactivex.SingleEmitter

/**
 * "safe" calls on rx primitives (runs isDisposed before invoking the function)
 *  and returns true if the emitter is not disposed
 */
/**
 * emit a value to the single if the single is not disposed
 * returns true if the single was not disposed
 */
fun <T : Any> SingleEmitter<T>.safeOnSuccess(t: T): Boolean = !isDisposed.also {
    // isDisposed is read once; the returned value negates that same reading, whether or not
    // emission happened.
    if (!it) onSuccess(t)
}

fun <T> SingleEmitter<T>.safeOnError(throwable: Throwable): Boolean = !isDisposed.also {
    if (!it) onError(throwable)
}
