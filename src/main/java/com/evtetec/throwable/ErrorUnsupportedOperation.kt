/*
 * Shortcuts for UnsupportedOperationException: one throws immediately, and the rest return RxJava
 * sources that deliver it as an error on subscription.
 */
package com.evtetec.throwable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeError

/**
 * Throws at once; the Nothing return type lets it end any expression branch.
 */
fun errorUnsupportedOperation(message: String? = null): Nothing {
    throw UnsupportedOperationException(message)
}

/**
 * Nothing is thrown here; subscribers receive the exception through onError.
 */
fun errorUnsupportedOperationCompletable(message: String? = null): Completable {
    return Completable.error(UnsupportedOperationException(message))
}

fun <T : Any> errorUnsupportedOperationMaybe(message: String? = null): Maybe<T> {
    return MaybeError(UnsupportedOperationException(message))
}

fun <T : Any> errorUnsupportedOperationObservable(message: String? = null): Observable<T> {
    return Observable.error(UnsupportedOperationException(message))
}

fun <T : Any> errorUnsupportedOperationSingle(message: String? = null): Single<T> {
    return Single.error(UnsupportedOperationException(message))
}
