package com.solrotix.dss.core.session

import com.jalnovo.sdk.SDK
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.session.SessionChangedEvent
import com.jalnovo.sdk.session.SessionState
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

/**
 * The app's view of the streaming SDK session: every SDK member, the session state as flows and
 * the session info as suspend calls. An implementation may itself be the SDK [Session].
 */
interface EspnSessionApi : SDK {

    /**
     * The SDK session behind this API; the application graph shares it with code that needs the
     * SDK type itself.
     */
    val bamSession: Session

    /**
     * Emits each time the session info is replaced, with the old and the new info.
     */
    val onSessionChanged: Flow<SessionChangedEvent>

    /**
     * The same session info changes as [onSessionChanged], for Rx callers.
     */
    fun observeSessionChanged(): Observable<SessionChangedEvent>

    /**
     * The session state, the current one first and then each change.
     */
    fun watchSessionState(): Flow<SessionState>

    /**
     * The session state as it stands now.
     */
    fun getCurrentSessionState(): SessionState

    /**
     * The current session info, fetched when none is held.
     */
    suspend fun getSession(): SessionInfo

    /**
     * The entitlement names of the current session.
     */
    suspend fun getSessionEntitlements(): List<String>

    /**
     * The platform id that requests outside the SDK send in the SDK's platform header: the
     * platform of the current session's device.
     */
    suspend fun getPlatformHeaderValue(): String
}
