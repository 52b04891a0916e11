package com.jalnovo.sdk.internal.session

import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.token.AccessContext

/**
 * What [DefaultInternalSessionStateProvider] keeps in storage across restarts: the access context
 * and whether an account holds it. Only the logged in and logged out states are kept; the others
 * say that there is no access context to keep.
 */
@JsonClass(generateAdapter = true)
internal data class StoredSessionState(
    val accessContext: AccessContext,
    val loggedIn: Boolean
) {
    fun toInternalSessionState(): InternalSessionState =
        if (loggedIn) InternalSessionState.LoggedIn(accessContext) else InternalSessionState.LoggedOut(accessContext)
}
