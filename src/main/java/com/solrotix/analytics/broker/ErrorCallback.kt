package com.solrotix.analytics.broker

import android.app.Application
import com.evtetec.mvi.relay.AppLifecycleEvent
import com.solrotix.fantasy.application.FantasyApplicationViewModel
import com.solrotix.logging.logError

/**
 * One-argument callbacks, selected by [kind]:
 *  - 0: reports a failure while building the publisher data of an analytics message
 *  - otherwise: handles an app foreground event in [FantasyApplicationViewModel]
 */
class ErrorCallback(private val kind: Int, private val target: Any, private val other: Any) : Function1<Any?, Any?> {
    /**
     * Kind 0 needs an AnalyticsBroker target and a BrokerMessage. A non-analytics message fails
     * its cast inside the try, so only the log entry remains. Other kinds need an Application
     * target and a Foreground event.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val broker = target as AnalyticsBroker
                val message = other as BrokerMessage
                val throwable = p0 as Throwable
                // The failure is logged before the diagnostics call, so it is recorded even if
                // that call throws.
                broker.logError("Error Building Publisher Data", throwable)
                try {
                    broker.diagnostics.emitError(
                        (message as BrokerMessage.AnalyticsMessage).analyticsEventData,
                        throwable,
                    )
                } catch (e: Throwable) {
                    // failures of the error handler are ignored
                }
                Unit
            }
            else -> {
                (other as FantasyApplicationViewModel).initBrazeOnUnit(
                    target as Application,
                    p0 as AppLifecycleEvent.Foreground,
                )
            }
        }
    }
}
