/*
 * Republishes session lifecycle callbacks as AdobeStandardSessionEvents on a stream exposed by
 * events(). A PublishSubject does not replay, so a subscriber sees only events emitted after it
 * subscribes. Restarts produce no event.
 */
package com.solrotix.fantasy.application.telemetry

import com.solrotix.watchespn.sdk.StandardSessionCallback
import com.solrotix.watchespn.sdk.VOD
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * [StandardSessionCallback] that republishes session callbacks as [AdobeStandardSessionEvent]s.
 */
internal class AdobeStandardSessionCallback : StandardSessionCallback {

    private val subject = PublishSubject.create<AdobeStandardSessionEvent>()

    /**
     * hide() keeps callers from casting the stream back to the subject and pushing events.
     */
    fun events(): Observable<AdobeStandardSessionEvent> = subject.hide()

    override fun onSessionStarted(vod: VOD?, streamUrl: String?) {
        subject.onNext(AdobeStandardSessionEvent.Started)
    }

    override fun onSessionFailure(message: String?) {
        subject.onNext(AdobeStandardSessionEvent.Failure(message))
    }

    override fun onSessionFailure(failureMessage: String?, failureCause: String?) {
        // The failure message wins; the cause is used only when the message is null.
        subject.onNext(AdobeStandardSessionEvent.Failure(failureMessage ?: failureCause))
    }

    override fun sessionComplete() {
        subject.onNext(AdobeStandardSessionEvent.Complete)
    }

    override fun onRestart() {
        // no-op
    }
}
