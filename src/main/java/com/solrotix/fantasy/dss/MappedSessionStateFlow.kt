/*
 * Adapts a Flow of SessionState into a Flow of ObservedSessionState by wrapping each downstream
 * collector in a mapping collector. It is cold, so every collect call collects the upstream again.
 * A failure's reason is the code that the observer's ErrorClassifier returns for the state's
 * exception.
 */
package com.solrotix.fantasy.dss

import com.jalnovo.sdk.session.SessionState
import com.solrotix.fantasy.dss.DssSessionStateObserver.ObservedSessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedSessionStateFlow(
    private val upstream: Flow<SessionState>,
    private val observer: DssSessionStateObserver,
) : Flow<ObservedSessionState> {
    override suspend fun collect(collector: FlowCollector<ObservedSessionState>) {
        upstream.collect(MappingCollector(collector, observer))
    }

    private class MappingCollector(
        private val collector: FlowCollector<ObservedSessionState>,
        private val observer: DssSessionStateObserver,
    ) : FlowCollector<SessionState> {
        /**
         * Initializing is emitted as NoOp rather than skipped, so each upstream value gives
         * exactly one downstream value.
         */
        override suspend fun emit(value: SessionState) {
            collector.emit(
                when (value) {
                    is SessionState.LoggedIn -> ObservedSessionState.LoggedIn
                    is SessionState.AuthenticationExpired -> ObservedSessionState.AuthenticationExpired
                    is SessionState.LoggedOut -> ObservedSessionState.LoggedOut
                    is SessionState.Failed -> ObservedSessionState.Failed(observer.errors.getErrorCode(value.exception))
                    is SessionState.Initializing -> ObservedSessionState.NoOp
                },
            )
        }
    }
}
