package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.session.SessionState
import com.jalnovo.sdk.token.AccessContext
import org.joda.time.DateTime

/**
 * The SDK's own view of the session: the public [SessionState] plus the [AccessContext] that the
 * logged in and logged out states hold, and, for a failure, how many attempts in a row have failed
 * and when the last one did.
 */
internal sealed class InternalSessionState {

    /**
     * The access context of this state; null while initializing or after a failure.
     */
    open val accessContext: AccessContext?
        get() = null

    /**
     * The public state that this state shows to the app.
     */
    abstract fun toSessionState(): SessionState

    /**
     * Holds an account's access context.
     */
    data class LoggedIn(override val accessContext: AccessContext) : InternalSessionState() {
        override fun toSessionState(): SessionState = SessionState.LoggedIn()
    }

    /**
     * Holds the device's access context: no account is logged in.
     */
    data class LoggedOut(override val accessContext: AccessContext) : InternalSessionState() {
        override fun toSessionState(): SessionState = SessionState.LoggedOut()
    }

    /**
     * No access context yet.
     */
    object Initializing : InternalSessionState() {
        override fun toSessionState(): SessionState = SessionState.Initializing()
        override fun toString(): String = "Initializing"
    }

    /**
     * The account's authorization has expired.
     */
    data class AuthenticationExpired(val exception: ServiceException) : InternalSessionState() {
        override fun toSessionState(): SessionState = SessionState.AuthenticationExpired(exception)
    }

    /**
     * Getting an access context failed [attempts] times in a row, the last time at [lastAttempt].
     */
    data class Failed(
        val exception: ServiceException,
        val attempts: Int = 1,
        val lastAttempt: DateTime = DateTime()
    ) : InternalSessionState() {
        override fun toSessionState(): SessionState = SessionState.Failed(exception)
    }
}
