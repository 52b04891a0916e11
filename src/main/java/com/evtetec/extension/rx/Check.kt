/*
 * Fails the Single with an IllegalStateException, built from message, when predicate rejects the
 * value.
 */
package com.evtetec.extension.rx

import io.reactivex.Single

fun <T> Single<T>.check(predicate: (T) -> Boolean, message: (T) -> String = { "Check failed." }): Single<T> =
    flatMap {
        if (predicate(it)) Single.just(it) else Single.error(IllegalStateException(message(it)))
    }
