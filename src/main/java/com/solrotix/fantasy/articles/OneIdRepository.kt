package com.solrotix.fantasy.articles

import android.text.format.DateUtils
import com.evtetec.telx.TelxEvent
import com.solrotix.onboarding.OneIdEvent
import com.solrotix.onboarding.OneIdRequestData
import com.solrotix.onboarding.OneIdService
import com.solrotix.onboarding.event.LoginCompletedEvent
import com.solrotix.onboarding.event.LoginFailedEvent
import com.solrotix.onboarding.event.LoginSkippedEvent
import com.solrotix.onboarding.event.LoginStartedEvent
import io.reactivex.Single
import javax.inject.Provider

class OneIdRepository constructor(
    private val oneIdService: OneIdService,
    private val oneIdRequestDataProvider: Provider<OneIdRequestData>
) : com.solrotix.articleviewer.repository.OneIdRepository {

    override fun loginCompletedEvent(createAccount: Boolean): TelxEvent =
        LoginCompletedEvent(createAccount)

    override fun loginSkippedEvent(): TelxEvent = LoginSkippedEvent

    override fun loginStartedEvent(): TelxEvent = LoginStartedEvent(source = "article viewer")

    override fun loginFailedEvent(throwable: Throwable): TelxEvent = LoginFailedEvent(throwable)

    /**
     * A new OneIdRequestData is taken from the provider on every login launch rather than being
     * held in a field.
     */
    override fun launchLogin(): Single<com.solrotix.articleviewer.data.OneIdEvent> =
        oneIdService.launchLogin(oneIdRequestDataProvider.get()).map { oneIdEvent ->
            when (oneIdEvent) {
                OneIdEvent.Succeeded -> com.solrotix.articleviewer.data.OneIdEvent.LoginSucceeded
                OneIdEvent.Failed -> com.solrotix.articleviewer.data.OneIdEvent.LoginFailed
                // Pending from the login service is reported to the article viewer as
                // AlreadyLoggedIn.
                OneIdEvent.Pending -> com.solrotix.articleviewer.data.OneIdEvent.AlreadyLoggedIn
                OneIdEvent.Cancelled -> com.solrotix.articleviewer.data.OneIdEvent.LoginCancelled
                else -> com.solrotix.articleviewer.data.OneIdEvent.Unknown
            }
        }

    /**
     * 1 × SECOND_IN_MILLIS = 1000 ms.
     */
    override fun timeoutMillis(): Long = DateUtils.SECOND_IN_MILLIS * 1
}
