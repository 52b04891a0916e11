package com.evtetec.extension.rx

import io.reactivex.CompletableEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate

/**
 * Only emits 'onComplete' / 'onNext' if the downstream has not unsubscribed
 * @return The disposed state
 */
fun CompletableEmitter.safeOnComplete(): Boolean {
    if (!isDisposed) onComplete()
    // isDisposed is read again after emitting, so the result reflects any disposal that happened
    // during onComplete.
    return isDisposed
}

/**
 * Only emits 'onComplete' / 'onNext' if the downstream has not unsubscribed
 * @return The disposed state
 */
fun <T : Any> ObservableEmitter<T>.safeOnNext(value: T): Boolean {
    if (!isDisposed) onNext(value)
    return isDisposed
}

/**
 * Only emits 'onSuccess' if the downstream has not unsubscribed
 * @return The disposed state
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SingleEmitter<T>.safeOnSuccess(value: T): Boolean {
    // The receiver must be SingleCreate's own emitter. Any other SingleEmitter implementation
    // fails this cast with ClassCastException.
    if (!(this as SingleCreate.Emitter<T>).isDisposed) onSuccess(value)
    return isDisposed
}
