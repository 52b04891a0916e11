/*
 * Filters a Single or Maybe by an asynchronous predicate. The value is kept when block emits true
 * and dropped as empty when it emits false; errors from block pass through.
 */
package com.evtetec.extension.rx

import io.reactivex.Maybe
import io.reactivex.Single

fun <T> Single<T>.flatFilter(block: (T) -> Single<Boolean>): Maybe<T> =
    flatMapMaybe { value -> block(value).flatMapMaybe { if (it) Maybe.just(value) else Maybe.empty() } }

fun <T> Maybe<T>.flatFilter(block: (T) -> Single<Boolean>): Maybe<T> =
    flatMap { value -> block(value).flatMapMaybe { if (it) Maybe.just(value) else Maybe.empty() } }
