/*
 * Runs a Completable or Single for each value, then emits the original value and discards the
 * inner result.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Single

fun <T> Single<T>.flatMapAndRetain(block: (T) -> Completable): Single<T> =
    flatMap { block(it).andThen(Single.just(it)) }

fun <T> Single<T>.flatMapAndIgnore(block: (T) -> Single<*>): Single<T> =
    flatMap { t -> block(t).map { t } }
