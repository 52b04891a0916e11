/*
 * Turns OneID SDK listener callbacks into app signals: a logout is pushed to subscribers of
 * events(), and a failed token refresh is sent through the root Courier, while a successful
 * refresh is only logged. Because a PublishSubject is used, subscribers get only the events
 * emitted after they subscribe.
 */
package com.evtetec.mydisney

import com.evtetec.courier.Courier
import com.evtetec.id.android.OneIDListener
import com.evtetec.log.DevLog
import com.evtetec.mydisney.event.OneIdTokenRefreshFailureEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class DefaultOneIdSessionDelegate(private val rootCourier: Courier) : OneIDListener {
    private val eventSubject = PublishSubject.create<OneIdEvent>()

    internal fun events(): Observable<OneIdEvent> = eventSubject.hide()

    override fun onLogout() {
        eventSubject.onNext(OneIdEvent.Logout)
    }

    override fun onTokenRefreshSuccess() {
        DevLog.debug("OneIDListener onTokenRefreshSuccess() invoked.")
    }

    override fun onTokenRefreshFailure() {
        DevLog.debug("OneIDListener onTokenRefreshFailure() invoked.")
        rootCourier.send(OneIdTokenRefreshFailureEvent)
    }
}
