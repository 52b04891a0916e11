package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Observable

/**
 * Holds the [InternalSessionState], keeps it across restarts and tells watchers of each change.
 */
internal interface InternalSessionStateProvider {

    /**
     * The state now.
     */
    val currentInternalSessionState: InternalSessionState

    /**
     * Emits the state now, then each new state.
     */
    fun watchInternalSessionState(): Observable<InternalSessionState>

    /**
     * Makes [state] the current state and stores it; a failure to store it is thrown.
     */
    fun setInternalSessionState(state: InternalSessionState)

    /**
     * Makes [state] the current state and stores it; a failure to store it is logged, not thrown,
     * and the state still changes.
     */
    fun safeSetInternalSessionState(state: InternalSessionState)

    /**
     * Makes the access context of [token], in [region], the current one, keeping whether an
     * account is logged in, and returns it.
     */
    fun updateAccessTokenBlocking(
        transaction: ServiceTransaction,
        token: GraphQlToken?,
        region: String?
    ): AccessContext
}
