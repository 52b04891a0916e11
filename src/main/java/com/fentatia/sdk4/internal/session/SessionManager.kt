/*
 * Contract for getting the current session info as a single-value stream.
 */
package com.fentatia.sdk4.internal.session

import com.fentatia.sdk4.session.SessionInfo
import io.reactivex.Single

interface SessionManager {

    fun getSessionInfo(): Single<SessionInfo>

}
