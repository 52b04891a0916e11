package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.OfflineFallbackData
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Keeps the session the services last reported, its feature flags and the server's time, and
 * tells the SDK when they change.
 */
interface SessionInfoUpdater {
    /**
     * Forgets the stored session.
     */
    fun clear()

    fun getFeatureFlags(): Maybe<Map<String, Any>>

    fun getLocalSession(): Maybe<Session>

    /**
     * The session and flags kept for when the services can't be reached, or null.
     */
    fun getOfflineFallbackData(): OfflineFallbackData?

    /**
     * The server's time now, from the last server date and the time passed since; null without
     * one.
     */
    fun getServerTime(): DateTime?

    /**
     * The session id registered for [accessToken], or null.
     */
    fun getSessionId(accessToken: String): String?

    fun registerSessionId(sessionId: String?, accessToken: String?)

    /**
     * Keeps the server date of a response (its Date header); an unreadable date is ignored.
     */
    fun saveServerDate(serverDate: String?)

    /**
     * Stores [session] with its feature flags; with [storeSession] false a session already stored
     * is kept and only the flags change.
     */
    fun setSession(
        transaction: ServiceTransaction,
        session: Session?,
        featureFlags: Map<String, Any>?,
        storeSession: Boolean
    )

    /**
     * Asks the services for the session of [accessToken] and stores it.
     */
    fun updateLocalSession(transaction: ServiceTransaction, accessToken: String): Single<Session>
}
