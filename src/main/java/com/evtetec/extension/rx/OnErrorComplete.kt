package com.evtetec.extension.rx

import io.reactivex.Observable

/**
 * Invokes [onError] when an error occurs and then completes instead of propagating the error.
 */
fun <T> Observable<T>.onErrorComplete(
        onError: (Throwable) -> Unit = {
            // If onError is not set, complete will be the default behavior.
        }
): Observable<T> = this.doOnError(onError).onErrorResumeNext(Observable.empty<T>())
