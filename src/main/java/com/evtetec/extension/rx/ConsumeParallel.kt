/*
 * Subscribes one Completable per consumable together through Observable.merge and turns each
 * failure into a (consumable, error) pair. Successes emit nothing, so toList holds only failures,
 * and one failing consumer does not cancel the rest.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

/**
 * Completes when the failure list is empty, for example when consumables is empty; otherwise it
 * errors with a CompositeException holding every throwable, in the order the failures arrived.
 */
fun <T> rxConsumeParallel(consumables: Collection<T>, consumer: (T) -> Completable): Completable =
    rxConsumeParallelReportErrors(consumables, consumer)
        .flatMapCompletable { errors ->
            if (errors.isEmpty()) Completable.complete() else Completable.error(CompositeException(errors.map { it.second }))
        }

// Runs all consumers in parallel and collects each failure paired with its consumable.
fun <T> rxConsumeParallelReportErrors(
    consumables: Collection<T>,
    consumer: (T) -> Completable
): Single<List<Pair<T, Throwable>>> =
    Observable.merge(
        consumables.asSequence()
            .map { consumable ->
                consumer(consumable)
                    .toObservable<Pair<T, Throwable>>()
                    .onErrorResumeNext { throwable: Throwable -> Observable.just(Pair(consumable, throwable)) }
            }
            .asIterable()
    ).toList()
