/*
 * A contract for an event stream: emit events, observe all events, or observe one subtype.
 */
package com.evtetec.mvi.relay

import io.reactivex.Observable

interface EventRelay<E> {

    fun events(): Observable<E>

    fun <T : E> relay(t: T)

    fun <T : E> events(clazz: Class<T>): Observable<T>
}
