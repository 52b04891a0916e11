package com.solrotix.articleviewer.repository

import com.evtetec.telx.TelxEvent
import com.solrotix.articleviewer.data.OneIdEvent
import io.reactivex.Single

/**
 * Launches the sign-in from the article viewer and builds the events that report it.
 */
interface OneIdRepository {
    fun loginCompletedEvent(createAccount: Boolean): TelxEvent
    fun loginSkippedEvent(): TelxEvent
    fun loginStartedEvent(): TelxEvent
    fun loginFailedEvent(throwable: Throwable): TelxEvent
    fun launchLogin(): Single<OneIdEvent>
    fun timeoutMillis(): Long
}
