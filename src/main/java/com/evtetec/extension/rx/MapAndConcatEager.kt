/*
 * Subscribes to the mapped Singles eagerly but emits their results in list order.
 */
package com.evtetec.extension.rx

import io.reactivex.Single

fun <T, R> List<T>.mapAndConcatEager(mapper: (T) -> Single<R>): Single<List<R>> =
    Single.concatEager(asSequence().map { mapper(it) }.asIterable()).toList()
