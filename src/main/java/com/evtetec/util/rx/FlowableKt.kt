package com.evtetec.util.rx

import io.reactivex.Flowable
import io.reactivex.Single

/**
 *  Coalesce values in this [Flowable] into a [Set].
 */
fun <T> Flowable<T>.toSet(): Single<Set<T>> {
    // Waits for the Flowable to complete, so it never emits on an infinite source; duplicates
    // collapse by equals.
    return toList()
            .map(List<T>::toSet)
}
