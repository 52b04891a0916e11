/*
 * RxJava sources that signal an IllegalStateException with the optional message as their error,
 * one for each reactive type.
 */
package com.evtetec.throwable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeError

fun errorIllegalStateCompletable(message: String? = null): Completable {
    return Completable.error(IllegalStateException(message))
}

/**
 * Builds the MaybeError operator directly; the exception is created once here, and every
 * subscriber receives that same instance.
 */
fun <T : Any> errorIllegalStateMaybe(message: String? = null): Maybe<T> {
    return MaybeError(IllegalStateException(message))
}

fun <T : Any> errorIllegalStateObservable(message: String? = null): Observable<T> {
    return Observable.error(IllegalStateException(message))
}

fun <T : Any> errorIllegalStateSingle(message: String? = null): Single<T> {
    return Single.error(IllegalStateException(message))
}
