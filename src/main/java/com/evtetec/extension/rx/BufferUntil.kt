/*
 * Delays items of a Flowable or Observable until one shared Completable completes, then passes
 * each through unchanged.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

// Each item is held back until the (cached) completable has completed.
infix fun <R> Flowable<R>.bufferUntil(completable: Completable): Flowable<R> {
    // cache() subscribes the completable once and replays its outcome, so every item waits on one
    // run; if it errors, every item's Single errors and flatMapSingle ends the stream.
    val cached = completable.cache()
    return compose { upstream -> upstream.flatMapSingle { cached.andThen(Single.just(it)) } }
}

infix fun <R> Observable<R>.bufferUntil(completable: Completable): Observable<R> {
    val cached = completable.cache()
    return compose { upstream -> upstream.flatMapSingle { cached.andThen(Single.just(it)) } }
}
