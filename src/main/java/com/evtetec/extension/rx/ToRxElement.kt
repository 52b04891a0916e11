package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.Callable
import kotlin.reflect.KFunction

/** Emits this value on subscription. */
fun <T> T.toFlowable(): Flowable<T> = Flowable.just(this)

/**
 * Emits this value on subscription.
 * If this value is null then [Flowable.empty] is returned.
 */
fun <T> T.toFlowableNullable(): Flowable<T> = this?.toFlowable() ?: Flowable.empty()

/**
 * If the [Completable] succeeded then emits the constant [value] as a [Maybe], otherwise it
 * propagates any error.
 */
fun <T : Any> Completable.toMaybe(value: T): Maybe<T> = andThen(Maybe.just(value))

/** Emits this value on subscription. */
fun <T> T.toMaybe(): Maybe<T> = Maybe.just(this)

/**
 * Emits this value on subscription.
 * If this value is null then [Maybe.empty] is returned.
 */
fun <T> T.toMaybeNullable(): Maybe<T> = this?.toMaybe() ?: Maybe.empty()

/** Returns a new Observable that emits this value and then completes. */
fun <T> T.toObservable(): Observable<T> = Observable.just(this)

/**
 * Emits this value on subscription.
 * If this value is null then [Observable.empty] is returned.
 */
fun <T> T.toObservableNullable(): Observable<T> = this?.toObservable() ?: Observable.empty()

/** Returns a Single that emits this value and then completes. */
fun <T> T.toSingle(): Single<T> = Single.just(this)

/**
 * Creates a new Single which evaluates a parameterless [Function] and emits the result,
 * subscribing on [subscribeOn] when one is given.
 */
fun <T : Any> KFunction<T>.toSingleFromCallable(
    subscribeOn: Scheduler? = null
): Single<T> {
    // The cast is unchecked, so a receiver that needs arguments fails only when the callable runs,
    // and the error reaches the Single's subscriber.
    @Suppress("UNCHECKED_CAST")
    val callable = Callable { (this as () -> T)() }
    // Nothing is evaluated until subscription, and each subscriber invokes the function again.
    val source = Single.fromCallable(callable)
    // With a null scheduler the function runs on whatever thread subscribes.
    return subscribeOn?.let { source.subscribeOn(it) } ?: source
}
