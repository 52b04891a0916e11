/*
 * Sends completion or an error only while the emitter is not disposed, and reports whether it did.
 */
package com.evtetec.extension.rx

import io.reactivex.CompletableEmitter

fun CompletableEmitter.safeOnComplete(): Boolean {
    // The result is true only when the signal was passed to the emitter.
    val dispose = !isDisposed
    if (dispose) {
        onComplete()
    }
    return dispose
}

fun CompletableEmitter.safeOnError(throwable: Throwable): Boolean {
    val dispose = !isDisposed
    if (dispose) {
        onError(throwable)
    }
    return dispose
}
