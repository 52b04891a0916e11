package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.sockets.SocketApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The SDK's session: the session the services report for this device, its token, the state it is
 * in, and the socket connection that goes with it. It is an extension, so that what reads the
 * registry (plugins, the session-info updater) finds it there.
 */
interface SessionApi : Extension {

    /**
     * The current session as the services describe it.
     */
    val session: Single<Session>

    /**
     * The access token of the current session.
     */
    val sessionToken: Single<String>

    /**
     * The User-Agent the SDK sends with its requests.
     */
    val userAgent: String

    val socketApi: SocketApi

    /**
     * Emits the session state now and on every change.
     */
    fun watchSessionState(): Observable<SessionState>

    /**
     * Drops the session and everything stored for it.
     */
    fun reset(): Completable
}
