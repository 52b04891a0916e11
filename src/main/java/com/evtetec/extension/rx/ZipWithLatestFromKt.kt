package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

fun <T : Any, U> Flowable<U>.zipWithLatestFrom(source: Observable<T>): Flowable<Pair<U, T>> =
    zipWithLatestFrom(source) { u, t -> Pair(u, t) }

fun <T : Any, U, R> Flowable<U>.zipWithLatestFrom(
    source: Observable<T>,
    combiner: (u: U, t: T) -> R
): Flowable<R> = Flowable.defer<R> {
    // Each subscriber gets its own subject and disposables because of defer, and the subject holds
    // only the latest source value.
    val subject = BehaviorSubject.create<T>().toSerialized()
    val compositeDisposable = CompositeDisposable()

    // Subscribes to the source only once, when the first upstream item arrives
    val subscribeToSource = Completable
        .fromAction {
            source.subscribe(subject::onNext, subject::onError).addTo(compositeDisposable)
        }
        .cache()

    // Source subscription is disposed when upstream completes or errors, or on cancel; each item
    // waits until the source has emitted once.
    this.doOnTerminate { compositeDisposable.dispose() }
        .doOnCancel { compositeDisposable.dispose() }
        .flatMap { subscribeToSource.andThen(Flowable.just(it)) }
        .flatMapSingle { u ->
            subject.take(1).lastOrError().map { t -> combiner(u, t) }
        }
}
