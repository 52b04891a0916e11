package com.evtetec.mydisney.util

import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OneIDStateCallback
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.g0
import io.reactivex.subjects.b
import io.reactivex.subjects.e

class RxOneIdInitStateCallback : OneIDStateCallback {

    /**
     * A serialized wrapper lets state changes arrive from any thread without breaking the emission
     * contract.
     */
    private val subject: e<OneIDState> = b<OneIDState>(b.b_2()).M()

    /**
     * The wrapper stops callers from casting back and pushing states themselves.
     */
    internal fun events(): Observable<OneIDState> = g0(subject)

    override fun stateChange(state: OneIDState) = subject.onNext(state)
}
