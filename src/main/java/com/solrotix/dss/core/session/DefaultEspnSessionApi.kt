package com.solrotix.dss.core.session

import com.jalnovo.sdk.SDK
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.session.SessionChangedEvent
import com.jalnovo.sdk.session.SessionState
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

/**
 * [EspnSessionApi] over an SDK [Session]: the SDK members are the session's own, the state and
 * the session info are read from it.
 */
class DefaultEspnSessionApi(
    override val bamSession: Session
) : EspnSessionApi, SDK by bamSession {

    override val onSessionChanged: Flow<SessionChangedEvent>
        get() = observeSessionChanged().asFlow()

    /**
     * The session's own change events: the session-info updater emits them on the session's
     * [DefaultSessionApi] each time the session info is replaced. Observing reads nothing itself.
     */
    override fun observeSessionChanged(): Observable<SessionChangedEvent> =
        Observable.create { emitter ->
            bamSession.getExtension(DefaultSessionApi::class.java)?.onSessionChanged?.let { changes ->
                val handler: (SessionChangedEvent) -> Unit = { emitter.onNext(it) }
                changes.addEventHandler(handler)
                emitter.setCancellable { changes.removeEventHandler(handler) }
            }
        }

    override fun watchSessionState(): Flow<SessionState> = bamSession.watchSessionState().asFlow()

    /**
     * The session emits its state at once on subscription, so the first state is the current one.
     */
    override fun getCurrentSessionState(): SessionState = bamSession.watchSessionState().blockingFirst()

    override suspend fun getSession(): SessionInfo = bamSession.session.await()

    override suspend fun getSessionEntitlements(): List<String> = getSession().entitlements

    override suspend fun getPlatformHeaderValue(): String = getSession().device.platform
}
