/*
 * Reacts to observed session states as a flow collector: emit passes each state to
 * handleSessionState. That method logs the state and authorizes again after a Failed state.
 * Expired authentication and all other states are left alone.
 */
package com.solrotix.fantasy.dss

import com.evtetec.log.DevLog
import kotlinx.coroutines.flow.FlowCollector

internal class SessionStateCollector(
    private val observer: DssSessionStateObserver,
) : FlowCollector<DssSessionStateObserver.ObservedSessionState> {
    suspend fun handleSessionState(state: DssSessionStateObserver.ObservedSessionState) {
        DevLog.debug.invoke("DssSessionState: $state")
        when (state) {
            // auth expiration is handled by the DssAuthenticationExpiredCallback, so we don't need to do anything here
            is DssSessionStateObserver.ObservedSessionState.AuthenticationExpired -> {
                DevLog.debug.invoke("DssSessionState AuthenticationExpired DssAuthenticationExpiredCallback takes care of the reauthenticating")
                return
            }

            is DssSessionStateObserver.ObservedSessionState.Failed -> {
                // This call runs directly inside emit, with no new coroutine, so the next state is
                // not collected until it returns.
                observer.authorization.authorize()
            }

            else -> {
                // no-op
            }
        }
    }

    override suspend fun emit(value: DssSessionStateObserver.ObservedSessionState) =
        handleSessionState(value)
}
