/*
 * Turns each onResume call into an emission on a PublishSubject, so only subscribers already
 * attached to resumes() see that resume.
 */
package com.solrotix.fantasy.application.receiver

import com.evtetec.telx.TelxReceiver
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActivityLifecycleReceiver : TelxReceiver {
    private val resumes : PublishSubject<Unit> = PublishSubject.create()

    fun onResume (){
        resumes.onNext(Unit)
    }

    // Exposes the subject only as a plain Observable
    fun resumes() : Observable<Unit> = resumes.hide()
}
