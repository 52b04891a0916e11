package com.evtetec.extension.rx

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Works just like [Observable.map] except the input is also paired with the zero based index of where
 * the element was emitted from the upstream.
 */
fun <I : Any, O : Any> Observable<I>.mapIndexed(mapper: BiFunction<Int, I, O>): Observable<O> =
        toFlowable(BackpressureStrategy.ERROR)
                .zipWith(Flowable.fromIterable(0..Int.MAX_VALUE), BiFunction { next: I, index: Int ->
                    mapper.apply(index, next)
                })
                .toObservable()
