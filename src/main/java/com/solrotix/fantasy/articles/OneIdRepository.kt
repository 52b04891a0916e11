/*
 * Connects the article viewer's login needs to the identity service. The event methods only build
 * event objects for login start, completion, cancellation and failure. launchLogin runs the
 * identity flow and converts its outcome into the viewer's own event type. Request data is taken
 * from the provider on each launch rather than kept in a field, and the class holds no mutable
 * state.
 */
package com.solrotix.fantasy.articles

import android.text.format.DateUtils
import com.evtetec.telx.TelxEvent
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.event.LaunchLoginEvent
import com.evtetec.mydisney.event.LoginCancelledEvent
import com.evtetec.mydisney.event.LoginErrorEvent
import com.evtetec.mydisney.event.LoginEvent
import io.reactivex.Single
import javax.inject.Provider

class OneIdRepository constructor(
    private val oneIdService: OneIdService,
    private val oneIdRequestDataProvider: Provider<OneIdRequestData>
) : com.solrotix.articleviewer.repository.OneIdRepository {

    override fun loginCompletedEvent(createAccount: Boolean): TelxEvent =
        LoginEvent(createAccount)

    override fun loginSkippedEvent(): TelxEvent = LoginCancelledEvent

    /**
     * The source label is fixed, so every login started through this method is tagged as coming
     * from the article viewer.
     */
    override fun loginStartedEvent(): TelxEvent = LaunchLoginEvent(source = "article viewer")

    override fun loginFailedEvent(throwable: Throwable): TelxEvent = LoginErrorEvent(throwable)

    /**
     * The provider and the service are called as soon as this method runs. The mapping runs only
     * when the Single emits, and a service error skips the mapping and reaches the subscriber
     * unchanged.
     */
    override fun launchLogin(): Single<com.solrotix.articleviewer.data.OneIdEvent> =
        oneIdService.launchIdentityFlow(oneIdRequestDataProvider.get()).map { oneIdEvent ->
            when (oneIdEvent) {
                // A login that also created the account is a login too.
                OneIdEvent.Login, OneIdEvent.CreateAccount -> com.solrotix.articleviewer.data.OneIdEvent.LoginSucceeded
                // The service ends a flow that the user closed with Close.
                OneIdEvent.Close -> com.solrotix.articleviewer.data.OneIdEvent.LoginCancelled
                else -> com.solrotix.articleviewer.data.OneIdEvent.Unknown
            }
        }

    /**
     * Gives 1,000 milliseconds, which is the platform's one-second constant multiplied by one.
     */
    override fun timeoutMillis(): Long = DateUtils.SECOND_IN_MILLIS * 1
}
