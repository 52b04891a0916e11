/*
 * A reified shortcut for events(Class) that takes the type from the call site.
 */
package com.evtetec.mvi.relay

import io.reactivex.Observable

inline fun <reified T> EventRelay<in T>.eventsOfType(): Observable<T> =
    events(T::class.java)
