package com.solrotix.analytics.broker

import com.evtetec.mydisney.OneIdSession
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.analytics.lifecycle.LifecycleState
import com.solrotix.fantasy.application.FantasyApplicationViewModel

/**
 * Two-argument callbacks, selected by [kind]:
 *  - 0: reports a failure while handling a lifecycle event
 *  - otherwise: forwards the sessions to [FantasyApplicationViewModel]
 */
class BrokerFunction2(private val kind: Int, private val target: Any) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts target and both arguments, so a kind paired with the wrong target or
     * argument types throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            val broker = target as AnalyticsBroker
            val activityLifecycleEvent = p0 as LifecycleState
            val throwable = p1 as Throwable
            try {
                // Diagnostics failures are swallowed so reporting one failure cannot raise
                // another.
                broker.diagnostics.emitError(activityLifecycleEvent, throwable)
            } catch (e: Throwable) {
                // failures of the error handler are ignored
            }
            Unit
        }
        else -> (target as FantasyApplicationViewModel).updateAuthAttributes(
            p0 as Session,
            p1 as OneIdSession,
        )
    }
}
