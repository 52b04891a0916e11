/*
 * Wraps the RxJava create calls for Completable, Maybe, Observable and Single so that a Throwable
 * thrown by the given subscribe callback does not escape the create lambda. Each public builder
 * passes the matching create method a lambda, which hands the callback and its emitter to a
 * private helper. That helper runs the callback in try/catch and passes any caught Throwable to
 * safeOnError on the same emitter.
 */
package com.evtetec.util.rx

import com.evtetec.extension.rx.safeOnError
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Helper method for creating safe RX Completables.
 *
 * Any exception thrown by [onSubscribe] during subscription is caught and redirected to the
 * emitter's error path.
 *
 * @see Completable.create
 */
fun createErrorSafeCompletable(onSubscribe: CompletableOnSubscribe): Completable {
    return Completable.create { subscribeSafeCompletable(onSubscribe, it) }
}

/**
 * Runs for each new subscriber, with that subscriber's own emitter.
 */
private fun subscribeSafeCompletable(onSubscribe: CompletableOnSubscribe, emitter: CompletableEmitter) {
    try {
        onSubscribe.subscribe(emitter)
    } catch (ex: Throwable) {
        // Catching Throwable means Errors are routed here as well as Exceptions.
        emitter.safeOnError(ex)
    }
}

fun <T> createErrorSafeMaybe(onSubscribe: MaybeOnSubscribe<T>): Maybe<T> {
    // Same pattern as the Completable version, for a Maybe.
    return Maybe.create { subscribeSafeMaybe(onSubscribe, it) }
}

private fun <T> subscribeSafeMaybe(onSubscribe: MaybeOnSubscribe<T>, emitter: MaybeEmitter<T>) {
    try {
        onSubscribe.subscribe(emitter)
    } catch (ex: Throwable) {
        emitter.safeOnError(ex)
    }
}

fun <T> createErrorSafeObservable(onSubscribe: ObservableOnSubscribe<T>): Observable<T> {
    // Same pattern for an Observable.
    return Observable.create { subscribeSafeObservable(onSubscribe, it) }
}

private fun <T> subscribeSafeObservable(onSubscribe: ObservableOnSubscribe<T>, emitter: ObservableEmitter<T>) {
    try {
        onSubscribe.subscribe(emitter)
    } catch (ex: Throwable) {
        emitter.safeOnError(ex)
    }
}

fun <T> createErrorSafeSingle(onSubscribe: SingleOnSubscribe<T>): Single<T> {
    // Same pattern for a Single.
    return Single.create { subscribeSafeSingle(onSubscribe, it) }
}

private fun <T> subscribeSafeSingle(onSubscribe: SingleOnSubscribe<T>, emitter: SingleEmitter<T>) {
    try {
        onSubscribe.subscribe(emitter)
    } catch (ex: Throwable) {
        emitter.safeOnError(ex)
    }
}
