package com.solrotix.fantasy.application.receiver

import com.evtetec.telx.TelxReceiver
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.g0
import io.reactivex.subjects.e

class ActivityLifecycleReceiver : TelxReceiver {
    private val resumes : e<Unit> = e()

    /**
     * Each call emits exactly one Unit, one per routed Resume event.
     */
    fun onResume (){
        resumes.onNext(Unit)
    }

    // Exposes the subject only as a plain Observable
    fun resumes() : Observable<Unit> = g0(resumes)
}
