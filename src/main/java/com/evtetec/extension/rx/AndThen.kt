/*
 * Adds extensions that run a function after a Completable finishes, either as a Completable action
 * or as a Single result.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Single

fun Completable.andThenCompletable(action: () -> Unit): Completable = andThen(Completable.fromAction(action))

fun <T> Completable.andThenSingle(callable: () -> T): Single<T> = andThen(Single.fromCallable(callable))
