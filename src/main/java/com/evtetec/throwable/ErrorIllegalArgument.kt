/*
 * Shortcuts for IllegalArgumentException: one throws at once, and the others build RxJava sources
 * that emit it as their error, carrying the optional message.
 */
package com.evtetec.throwable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeError

/**
 * The Nothing return type lets callers use this in expression position, such as after an elvis
 * operator.
 */
fun errorIllegalArgument(message: String? = null): Nothing {
    throw IllegalArgumentException(message)
}

fun errorIllegalArgumentCompletable(message: String? = null): Completable {
    return Completable.error(IllegalArgumentException(message))
}

fun <T : Any> errorIllegalArgumentMaybe(message: String? = null): Maybe<T> {
    return MaybeError(IllegalArgumentException(message))
}

fun <T : Any> errorIllegalArgumentObservable(message: String? = null): Observable<T> {
    return Observable.error(IllegalArgumentException(message))
}

fun <T : Any> errorIllegalArgumentSingle(message: String? = null): Single<T> {
    return Single.error(IllegalArgumentException(message))
}
