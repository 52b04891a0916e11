/*
 * Exposes OneID state changes as an Observable that is only ever fed onNext. The BehaviorSubject
 * hands each new subscriber the latest state, and serialization lets stateChange be called from
 * several threads.
 */
package com.evtetec.mydisney.util

import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OneIDStateCallback
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class RxOneIdInitStateCallback : OneIDStateCallback {

    private val subject: Subject<OneIDState> = BehaviorSubject.create<OneIDState>().toSerialized()

    internal fun events(): Observable<OneIDState> = subject.hide()

    override fun stateChange(state: OneIDState) = subject.onNext(state)
}
