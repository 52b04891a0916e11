/*
 * Backs a relay with a PublishSubject, which reaches only current subscribers. hide() stops
 * callers from emitting into the stream, and typed streams filter with ofType.
 */
package com.evtetec.mvi.relay

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class DefaultEventRelay<E : Any> : EventRelay<E> {

    private val subject = PublishSubject.create<E>()

    override fun events(): Observable<E> {
        return subject.hide()
    }

    override fun <T : E> relay(t: T) {
        subject.onNext(t)
    }

    override fun <T : E> events(clazz: Class<T>): Observable<T> {
        return subject.hide().ofType(clazz)
    }
}
