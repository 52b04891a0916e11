package com.evtetec.extension.rx

import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

/**
 * "safe" calls on rx primitives (runs isDisposed before invoking the function)
 *  and returns true if the emitter is not disposed
 */

/**
 * emit a value to the observable if the observable is not disposed
 * returns true if the observable was not disposed
 */
fun <T : Any> ObservableEmitter<T>.safeOnNext(t: T): Boolean = !isDisposed.also {
    if (!it) onNext(t)
}

fun <T> ObservableEmitter<T>.safeOnError(throwable: Throwable): Boolean = !isDisposed.also {
    // If tryOnError reports the error was not delivered, it goes to the global RxJavaPlugins
    // handler instead of being lost.
    if (!it && !tryOnError(throwable)) RxJavaPlugins.onError(throwable)
}

fun <T> ObservableEmitter<T>.safeOnComplete(): Boolean = !isDisposed.also {
    if (!it) onComplete()
}
