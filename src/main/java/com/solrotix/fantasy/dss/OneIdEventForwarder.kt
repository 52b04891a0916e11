/*
 * Turns OneId events into session authorization calls. Each event is handled in a new coroutine on
 * the given scope, so emit returns without waiting for authorize or logout. Login and account
 * creation both authorize, and logout logs out.
 */
package com.solrotix.fantasy.dss

import com.evtetec.mydisney.OneIdEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A [FlowCollector] that forwards certain [OneIdEvent]s to the
 * provided [DssAuthorizationClient] via the [OneIdAuthFlowObserver]
 */
class OneIdEventForwarder(
    private val scope: CoroutineScope,
    private val authFlowObserver: OneIdAuthFlowObserver,
) : FlowCollector<OneIdEvent> {

    override suspend fun emit(value: OneIdEvent) {
        scope.launch {
            // Any other event type is ignored.
            when (value) {
                is OneIdEvent.Login, is OneIdEvent.CreateAccount -> {
                    authFlowObserver.onOneIdLoggedIn()
                }
                is OneIdEvent.Logout -> {
                    authFlowObserver.onOneIdLoggedOut()
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
