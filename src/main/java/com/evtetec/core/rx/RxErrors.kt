/*
 * Builds Rx sources that fail at once with IllegalArgumentException or IllegalStateException. The
 * message defaults to null, giving an exception without a message. The type parameter lets callers
 * match the expected stream type; Completable needs none because it emits no values.
 */
package com.evtetec.core.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Convenience methods for RxError wrapping
 */
fun <T> createIllegalArgumentExceptionObservable(message: String? = null): Observable<T> {
    // Nothing is thrown here; the exception reaches a subscriber through onError when it
    // subscribes.
    return Observable.error(IllegalArgumentException(message))
}

fun <T> createIllegalArgumentExceptionSingle(message: String? = null): Single<T> {
    return Single.error(IllegalArgumentException(message))
}

fun createIllegalArgumentExceptionCompletable(message: String? = null): Completable {
    return Completable.error(IllegalArgumentException(message))
}

fun <T> createIllegalArgumentExceptionMaybe(message: String? = null): Maybe<T> {
    return Maybe.error(IllegalArgumentException(message))
}

/**
 * The state variants below mirror the argument variants above, differing only in exception type.
 */
fun <T> createIllegalStateExceptionObservable(message: String? = null): Observable<T> {
    return Observable.error(IllegalStateException(message))
}

fun <T> createIllegalStateExceptionSingle(message: String? = null): Single<T> {
    return Single.error(IllegalStateException(message))
}

fun createIllegalStateExceptionCompletable(message: String? = null): Completable {
    return Completable.error(IllegalStateException(message))
}

fun <T> createIllegalStateExceptionMaybe(message: String? = null): Maybe<T> {
    return Maybe.error(IllegalStateException(message))
}
